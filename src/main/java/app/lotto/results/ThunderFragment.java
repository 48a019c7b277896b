package app.lotto.results;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvedex.lotto.Utils;

import com.alvedex.lotto.national_lottery.R;

import app.download.ThunderDownloader;
import app.lottery.data.ThunderDao;

import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link
 * ThunderFragment.OnThunderResultListener} interface.
 */
public class ThunderFragment extends Fragment {
  public SwipeRefreshLayout swipeRefresh;
  public ThunderDownloader loader;
  public ThunderResultsAdapter adapter;
  public ThunderFragment.OnThunderResultListener listener;

  /**
   * Mandatory empty constructor for the fragment manager to instantiate
   * the fragment (e.g. upon screen orientation changes).
   */
  public ThunderFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_thunder, container, false);

    // Set the adapter
    View rcv = view.findViewById(R.id.list);
    // The adapter is only created when R.id.list is a RecyclerView. bindThunderResults relies on
    // that adapter existing.
    if (rcv instanceof RecyclerView) {
      Context context = rcv.getContext();
      RecyclerView recyclerView = (RecyclerView) rcv;
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // The adapter keeps the listener set by onAttach, which runs before onCreateView. Nulling
      // the field in onDetach does not change the adapter's copy.
      adapter = new ThunderResultsAdapter(listener);
      recyclerView.setAdapter(adapter);
      DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(),
              DividerItemDecoration.VERTICAL);
      divider.setDrawable(recyclerView.getContext().getResources()
                                  .getDrawable(R.drawable.lotto_devider));
      recyclerView.addItemDecoration(divider);
    }

    // Find the swipe-to-refresh view
    swipeRefresh = view.findViewById(R.id.swiperefresh);
    // Set the refresh listener
    swipeRefresh.setOnRefreshListener(new ThunderRefreshListener(this));

    // Create the download controller and start a download
    loader = new ThunderDownloader(getActivity());
    // A download starts on every view creation, including recreation after a configuration change.
    loader.download(new ThunderLoadCallback(this));

    // Stop the swipe-to-refresh animation
    swipeRefresh.setRefreshing(false);

    // Bind the results
    bindThunderResults();

    return view;
  }

  /** Bind all thunderball results */
  public final void bindThunderResults() {
    ThunderDao thunderDao = Utils.db.thunderDao();
    List<String> results = thunderDao.getAllNumbers();
    // The list is replaced, not merged, so the adapter shows exactly what getAllNumbers returned.
    adapter.items = results;
    adapter.notifyDataSetChanged();
  }

  /** Reload the thunderball results */
  public static void reloadThunderResults(ThunderFragment fragment) {
    // Reload the thunderball results
    fragment.loader.download(new ThunderLoadCallback(fragment));
    // Stop the swipe-to-refresh animation
    fragment.swipeRefresh.setRefreshing(false);
  }

  /** Refresh the thunderball results */
  public static void refreshThunderList(ThunderFragment fragment) {
    // Rebinds from stored results only. Unlike reloadThunderResults, this starts no download.
    fragment.bindThunderResults();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement OnThunderResultListener fails here at attach time rather than
    // later on a row click.
    if (context instanceof ThunderFragment.OnThunderResultListener) {
      listener = (ThunderFragment.OnThunderResultListener) context;
    } else {
      throw new RuntimeException(context.toString()
              + " must implement OnListFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment.
   */
  public interface OnThunderResultListener {
    void onThunderResultClicked();
  }
}
