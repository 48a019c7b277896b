/*
 * Shows a swipe-to-refresh list of integer draw numbers, each rendered by LifeResultsAdapter. The
 * host context must implement SetForLifeListener, which onAttach enforces. onCreateView sets up
 * the RecyclerView and adapter, starts a LifeDownloader download and immediately fills the list
 * from the database. Pulling to refresh goes through SetForLifeRefreshListener to requestRefresh,
 * which downloads again. loadDrawNumbers, and reloadDraws through it, depend on the adapter
 * assigned in onCreateView.
 */
package app.lotto.results;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.LifeDownloader;

import com.alvedex.lotto.Utils;

import com.alvedex.lotto.national_lottery.R;

import java.util.List;

public class SetForLifeFragment extends Fragment {
    /**
     * Host interaction target, assigned on attach and nulled on detach; handed to the adapter when
     * the view is built.
     */
    public SetForLifeListener listener;
    public SwipeRefreshLayout refreshLayout;
    public LifeDownloader loader;
    public LifeResultsAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SetForLifeFragment() {
    }

    /**
     * Static entry that reloads the list on the given fragment through loadDrawNumbers.
     */
    public static void reloadDraws(SetForLifeFragment fragment) {
        fragment.loadDrawNumbers();
    }

    /**
     * Kicks off another download, then turns the spinner off right after download returns.
     */
    public static void requestRefresh(SetForLifeFragment fragment) {
        fragment.loader.download(new SetForLifeLoaderCallback(fragment));
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing it stops the fragment from keeping a reference to an activity it has left.
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that lacks SetForLifeListener makes attach throw a RuntimeException.
        if (context instanceof SetForLifeListener) {
            listener = (SetForLifeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    public final void loadDrawNumbers() {
        // This runs synchronously on the calling thread.
        List<Integer> items = Utils.db.lifeDrawDao().listDrawNumbers();
        // The whole list is swapped, and notifyDataSetChanged forces every visible row to rebind.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_life, container, false);

        // Set the adapter
        View list = view.findViewById(R.id.list);
        // Only a RecyclerView at R.id.list gets an adapter; listener is already set because
        // onAttach runs before onCreateView.
        if (list instanceof RecyclerView) {
            Context context = list.getContext();
            RecyclerView recyclerView = (RecyclerView) list;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new LifeResultsAdapter(listener);
            recyclerView.setAdapter(adapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    LinearLayoutManager.VERTICAL);
            // The lotto_devider drawable separates the vertically stacked rows.
            Drawable mDivider = recyclerView.getContext().getResources().getDrawable(R.drawable.lotto_devider);
            dividerItemDecoration.setDrawable(mDivider);
            recyclerView.addItemDecoration(dividerItemDecoration);

        }
        refreshLayout = view.findViewById(R.id.swiperefresh);
        refreshLayout.setOnRefreshListener(new SetForLifeRefreshListener(this));
        // Each view creation starts a download before the stored list is read.
        loader = new LifeDownloader(getActivity());
        loader.download(new SetForLifeLoaderCallback(this));
        refreshLayout.setRefreshing(false);
        // Fills the list with draws already in the database instead of waiting for the download.
        loadDrawNumbers();
        return view;
    }

    public interface SetForLifeListener {
        /**
         * on result clicked
         */
        void onSetForLifeResultClicked();
    }
}
