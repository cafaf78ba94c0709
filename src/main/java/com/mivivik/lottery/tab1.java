/*
 * Lists the latest posts. When the view is created and on each pull-to-refresh, it clears its
 * list, shows a progress bar, fetches 20 posts through getData, parses each element with
 * Constants.getInfoObject and notifies the RecyclerView adapter. If the request fails or the body
 * cannot be parsed as an array, the unable-to-load text appears, and the spinner and refresh
 * indicator stop.
 */
package com.mivivik.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class tab1 extends Fragment
{
    private RecyclerView Recyclerview;
    private LinearLayoutManager linearLayoutManager;
    private ItemAdapter itemAdapter;
    private ProgressBar progressBar;
    private TextView textView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This same list is handed to ItemAdapter, so load() fills it in place and notifies the
     * adapter rather than replacing the list.
     */
    ArrayList<info> data = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.tab1,container,false);

        Recyclerview = v.findViewById(R.id.display_item_recyclerview);
        progressBar = v.findViewById(R.id.progressbar);
        textView = v.findViewById(R.id.reporter);
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });


        linearLayoutManager = new LinearLayoutManager(getContext());

        Recyclerview.setLayoutManager(linearLayoutManager);
        Recyclerview.setHasFixedSize(true);


        itemAdapter = new ItemAdapter(data);
        Recyclerview.setAdapter(itemAdapter);

        load();

        return v;
    }

    private void load()
    {
        // Together with the notify at the end of this method, this empties the visible list at
        // once while the request is still pending.
        data.clear();

        textView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        getData.fetch(getContext(), Constants.LATEST_URL, 20, new getData.OnReceive() {
            @Override
            public void onSuccess(String datain) {


                // Cleared again at the start of each response, so when two loads overlap (a
                // refresh pulled before the first reply), the later response replaces the earlier
                // results instead of adding to them.
                data.clear();
                try {
                    JSONArray jsonArray = new JSONArray(datain);
                    for(int counter = 0 ; counter < jsonArray.length() ; counter++)
                    {
                        info info = Constants.getInfoObject(jsonArray,counter);
                        // Elements missing a required key come back as null and are skipped, so 20
                        // requested posts can produce fewer rows.
                        if(info!=null)
                        data.add(info);

                    }
                } catch (JSONException e) {
                    // When the body is not a JSON array, nothing is added. The code below still
                    // hides the spinner and notifies the adapter with an empty list.
                    e.printStackTrace();
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(Constants.UNABLE_TO_LOAD);
                }

                progressBar.setVisibility(View.INVISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                itemAdapter.notifyDataSetChanged();

            }
        }, new getData.OnFailure() {
            @Override
            public void onFilure(String data) {
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                textView.setText(Constants.UNABLE_TO_LOAD);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        itemAdapter.notifyDataSetChanged();

    }
}
