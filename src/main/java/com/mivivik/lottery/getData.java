/*
 * Sends a GET to the base URL with the post count appended, through one request queue created on
 * first use. The response body goes to the caller's OnReceive and the error text to its OnFailure.
 */
package com.mivivik.lottery;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class getData
{
    private static RequestQueue requestQueue;

    public static void fetch( final Context context , String url, int numberofposts , final OnReceive onreceive,final OnFailure failure )
    {
        String postsUrl = url + numberofposts ;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, postsUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                       onreceive.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                       failure.onFilure(error.toString());

                    }
                });
        // Each attempt times out after 5000 ms, and the library's default retry count and backoff
        // multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        requestQueue.add(stringRequest);

    }


    /**
     * Receives the raw response body; Volley delivers it on the main thread, so views can be
     * updated directly.
     */
    public interface OnReceive
    {
        void onSuccess(String data);
    }

    public interface OnFailure
    {
        void onFilure(String data);
    }

}
