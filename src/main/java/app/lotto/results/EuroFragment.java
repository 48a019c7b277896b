/*
 * Shows a swipe-to-refresh list of draw numbers, each row rendered by EuroResultsAdapter. onAttach
 * takes the host context as EuroListener. onCreateView then builds the list and adapter, starts a
 * download through EuroDownloader and fills the adapter from the local database. A pull gesture
 * goes through EuroRefreshListener to requestRefresh, which starts another download.
 * loadDrawNumbers and reloadDraws rebuild the adapter's list from the database and rely on the
 * adapter that onCreateView assigns.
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

import app.download.EuroDownloader;

import com.alvedex.lotto.Utils;

import com.alvedex.lotto.national_lottery.R;

import java.util.List;

public class EuroFragment extends Fragment {

    /**
     * The host, set in onAttach and cleared in onDetach; onCreateView passes it to the adapter for
     * row clicks.
     */
    public EuroListener listener;
    public SwipeRefreshLayout refreshLayout;
    public EuroDownloader loader;
    public EuroResultsAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public EuroFragment() {
    }

    /**
     * Static wrapper around loadDrawNumbers for callers that hold only the fragment.
     */
    public static void reloadDraws(EuroFragment fragment) {
        fragment.loadDrawNumbers();
    }

    /**
     * Starts a new download, then clears the refresh spinner as soon as download returns.
     */
    public static void requestRefresh(EuroFragment fragment) {
        fragment.loader.download(new EuroLoaderCallback(fragment));
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding on to the activity.
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement EuroListener fails at attach time with a
        // RuntimeException.
        if (context instanceof EuroListener) {
            listener = (EuroListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    public final void loadDrawNumbers() {
        // This runs synchronously on the calling thread.
        List<String> items = Utils.db.euroDrawDao().listDrawNumbers();
        // Replaces the adapter's list wholesale, and notifyDataSetChanged makes every visible row
        // rebind.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_euro, container, false);

        // Set the adapter
        View list = view.findViewById(R.id.list);
        // The adapter is created only when R.id.list is a RecyclerView; it receives listener,
        // which onAttach has already set by this point in the lifecycle.
        if (list instanceof RecyclerView) {
            Context context = list.getContext();
            RecyclerView recyclerView = (RecyclerView) list;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new EuroResultsAdapter(listener);
            recyclerView.setAdapter(adapter);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    LinearLayoutManager.VERTICAL);
            // Uses the lotto_devider drawable as the separator drawn between vertical items.
            Drawable mDivider = recyclerView.getContext().getResources().getDrawable(R.drawable.lotto_devider);
            dividerItemDecoration.setDrawable(mDivider);
            recyclerView.addItemDecoration(dividerItemDecoration);

        }
        refreshLayout = view.findViewById(R.id.swiperefresh);
        refreshLayout.setOnRefreshListener(new EuroRefreshListener(this));
        // A download is started each time the view is created, before the stored list is read
        // below.
        loader = new EuroDownloader(getActivity());
        loader.download(new EuroLoaderCallback(this));
        refreshLayout.setRefreshing(false);
        // Shows the draws already stored, so the list has content without waiting for the
        // download.
        loadDrawNumbers();
        return view;
    }

    public interface EuroListener {
        /**
         * on result clicked
         */
        void onEuroResultClicked();
    }
}
