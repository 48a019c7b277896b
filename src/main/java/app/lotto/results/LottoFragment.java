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

import app.download.LottoDownloader;
import app.lottery.data.LottoDao;

import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link
 * OnLottoResultListener} interface.
 */
public class LottoFragment extends Fragment {
  public SwipeRefreshLayout swipeRefresh;
  public LottoDownloader loader;
  public LottoResultsAdapter adapter;
  public OnLottoResultListener listener;

  /**
   * Mandatory empty constructor for the fragment manager to instantiate
   * the fragment (e.g. upon screen orientation changes).
   */
  public LottoFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_lotto, container, false);

    // Set the adapter
    View rcv = view.findViewById(R.id.list);
    // The adapter is only created when R.id.list is a RecyclerView. bindLottoResults relies on
    // that adapter existing.
    if (rcv instanceof RecyclerView) {
      Context context = rcv.getContext();
      RecyclerView recyclerView = (RecyclerView) rcv;
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      // The adapter keeps the listener set by onAttach, which runs before onCreateView. Clearing
      // the field in onDetach does not reach the adapter's copy.
      adapter = new LottoResultsAdapter(listener);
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
    swipeRefresh.setOnRefreshListener(new LottoRefreshListener(this));

    // Create the downloader and start a download
    loader = new LottoDownloader(getActivity());
    // A download starts on every view creation, including recreation after a configuration change.
    loader.download(new LottoLoadCallback(this));

    // Stop the swipe-to-refresh animation
    swipeRefresh.setRefreshing(false);

    // Bind the results
    bindLottoResults();

    return view;
  }

  /** Bind all lotto results */
  public final void bindLottoResults() {
    LottoDao lottoDao = Utils.db.lottoDao();
    List<String> results = lottoDao.getAllNumbers();
    // The list is replaced, not merged, so the adapter shows exactly what getAllNumbers returned.
    adapter.items = results;
    adapter.notifyDataSetChanged();
  }

  /** Reload the lotto results */
  public static void reloadLottoResults(LottoFragment fragment) {
    // Reload the lotto results
    fragment.loader.download(new LottoLoadCallback(fragment));
    // Stop the swipe-to-refresh animation
    fragment.swipeRefresh.setRefreshing(false);
  }

  /** Refresh the lotto results */
  public static void refreshLottoList(LottoFragment fragment) {
    // Rebinds from stored results only. Unlike reloadLottoResults, this starts no download.
    fragment.bindLottoResults();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement OnLottoResultListener fails here at attach time rather than
    // later on a row click.
    if (context instanceof OnLottoResultListener) {
      listener = (OnLottoResultListener) context;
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
  public interface OnLottoResultListener {
    void onLottoResultClicked();
  }
}
