/*
 * Builds the screen that lists draw results. onCreateView inflates the layout and gives the
 * RecyclerView a ResultsAdapter. It wires the order checkbox, the lunch/tea radio group, five
 * image buttons and the swipe gesture to helper listeners that each hold this fragment. It then
 * starts a Lotto49Downloader request, subscribes a ConfigUpdateListener to the "messages" database
 * reference and fills the list. The helpers reach shared state through the public fields and the
 * static refresh and getListener methods. onAttach must run before onCreateView because the
 * adapter is built with the listener field, and loadResults needs the checkbox, radio group and
 * adapter that onCreateView assigns.
 */
package app.lottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.ConfigRepository;
import app.download.ConfigUpdateListener;
import app.download.Lotto49Downloader;

import com.alvedex.lotto.Utils;

import com.alvedex.lotto.national_lottery.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

/**
 * Fragment showing all the lottery results.
 */
public class Lotto49Fragment extends Fragment {

    /**
     * Host callbacks; set by onAttach(Context) and set back to null by onDetach().
     */
    public ResultsListener listener;
    /**
     * Created in onCreateView only when R.id.list is a RecyclerView; loadResults refills it with
     * draw dates.
     */
    public ResultsAdapter resultsAdapter;
    public ConfigRepository repository;
    public Lotto49Downloader downloader;

    public SwipeRefreshLayout swipeRefresh;
    public DatabaseReference reference;
    public ConfigUpdateListener valueListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lotto49, container, false);
        View recyclerView = view.findViewById(R.id.list);

        if (recyclerView instanceof RecyclerView) {
            Context context = recyclerView.getContext();
            RecyclerView rv = (RecyclerView) recyclerView;
            rv.setLayoutManager(new LinearLayoutManager(context));

            // The fragment lifecycle calls onAttach before onCreateView, so the host set there is
            // what the adapter receives.
            resultsAdapter = new ResultsAdapter(listener);

            rv.setAdapter(resultsAdapter);
        }

        checkBoxOrder = view.findViewById(R.id.checkBoxOrder);
        // The box is ticked before its listener is attached, so this default state does not reach
        // SwitchChangeListener.
        checkBoxOrder.setChecked(true);
        checkBoxOrder.setOnCheckedChangeListener(new SwitchChangeListener(this));

        radioGroupLunchTea = view.findViewById(R.id.radioGroupLunchTea);
        // Same order as the checkbox: "Both" is selected before GroupChangeListener is attached,
        // so the default choice does not trigger it.
        radioGroupLunchTea.check(R.id.radioButtonBoth);
        radioGroupLunchTea.setOnCheckedChangeListener(new GroupChangeListener(this));

        ImageButton imgSearch = view.findViewById(R.id.imageButtonSearch);
        imgSearch.setOnClickListener(new ResultsRefreshClickListener(this));

        ImageButton imgTrends = view.findViewById(R.id.imageButtonTrends);
        imgTrends.setOnClickListener(new ResultsClearClickListener(this));

        ImageButton imgRandom = view.findViewById(R.id.imageButtonRandom);
        imgRandom.setOnClickListener(new ResultsLoadClickListener(this));

        ImageButton imgSettings = view.findViewById(R.id.imageButtonSettings);
        imgSettings.setOnClickListener(new ResultsSaveClickListener(this));

        ImageButton imgShare = view.findViewById(R.id.imageButtonShare);
        imgShare.setOnClickListener(new ResultsShareClickListener(this));

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        swipeRefresh.setOnRefreshListener(new ResultsSwipeRefreshListener(this));

        downloader = new Lotto49Downloader(getActivity());
        downloader.download(new NullCallbackHolder(this));
        // The spinner is cleared as soon as download() returns.
        swipeRefresh.setRefreshing(false);

        repository = new ConfigRepository();
        ResultsSelectionListener selectionListener = new ResultsSelectionListener(this);

        // Subscribe to value events of the "messages" reference
        FirebaseDatabase database = repository.database;
        reference = database.getReference("messages");
        // Kept in a field so onDestroyView can remove this same instance; Firebase matches
        // listeners by instance.
        valueListener = new ConfigUpdateListener(repository, selectionListener);
        reference.addValueEventListener(valueListener);

        // Runs last because it reads the radio group, the checkbox and the adapter set up above.
        loadResults();

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The "messages" listener added in onCreateView() goes with the view that it reloads.
        reference.removeEventListener(valueListener);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach(Context).
        listener = null;
    }

    public CheckBox checkBoxOrder;
    public RadioGroup radioGroupLunchTea;

    public void loadResults() {
        List<String> drawDates = Utils.db.lotto49Dao().getAllDrawDates();

        int checkedId = radioGroupLunchTea.getCheckedRadioButtonId();

        // Both gives lunch=true, tea=true; Lunch gives true/false; Tea gives false/true; any other
        // id, such as -1 when nothing is checked, gives false/false.
        boolean lunch = checkedId == R.id.radioButtonBoth || checkedId == R.id.radioButtonLunch;
        boolean tea = checkedId == R.id.radioButtonBoth || checkedId == R.id.radioButtonTea;

        // The order flag is the checkbox state, which onCreateView ticks by default.
        resultsAdapter.setData(drawDates, checkBoxOrder.isChecked(), lunch, tea);
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Activity must implement this interface to receive results actions events
     */
    public interface ResultsListener {
        void onSearchClicked();

        void onTrendsClicked();

        void onRandomClicked();

        void onSettingsClicked();

        void onShareClicked();
    }

    /**
     * Same request as in onCreateView(). The spinner is hidden straight after the call, not when the download
     * finishes.
     */
    public static void refresh(Lotto49Fragment fragment) {
        // Uses the downloader and swipe layout from onCreateView, so call it only while that view
        // exists.
        fragment.downloader.download(new NullCallbackHolder(fragment));
        fragment.swipeRefresh.setRefreshing(false);
    }

    /**
     * Returns null once onDetach() has run.
     */
    public static ResultsListener getListener(Lotto49Fragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ResultsListener fails here with a RuntimeException, so
        // every attached instance has a non-null listener.
        if (context instanceof ResultsListener) {
            listener = (ResultsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnLotto49ResultsListener");
        }
    }
}
