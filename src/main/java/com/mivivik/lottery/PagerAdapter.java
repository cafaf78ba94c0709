package com.mivivik.lottery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class PagerAdapter extends android.support.v4.view.PagerAdapter {
    Context context;
    /**
     * The constructor keeps the caller's list itself, and getCount reads its live size, so later
     * changes need notifyDataSetChanged before they show.
     */
    ArrayList<info> data = new ArrayList<>();
    /**
     * X of the last ACTION_DOWN. It lives on the adapter, so every page's TouchListener shares it.
     */
    float m_downX;

    public PagerAdapter(Context context, ArrayList<info> data)
    {
        this.context = context;
        this.data = data;




    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view, so each page is matched to its key by
        // identity.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater  = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.webview_item, container, false);

        ImageView facebook_share = itemView.findViewById(R.id.facebook_share);
        ImageView whatsapp_share = itemView.findViewById(R.id.whatsapp_share);
        ImageView twitter_share = itemView.findViewById(R.id.twitter_share);
        ImageView messenger_share = itemView.findViewById(R.id.messenger_share);
        TextView textView = itemView.findViewById(R.id.title_text);
        WebView webView_content = itemView.findViewById(R.id.webview_content);

        webView_content.getSettings().setDefaultTextEncodingName("utf-8");
        webView_content.getSettings().setJavaScriptEnabled(true);
        webView_content.getSettings().setDomStorageEnabled(true);

        webView_content.setOnTouchListener(new TouchListener());



        info i = data.get(position);

        textView.setText(Html.fromHtml(i.title));

        facebook_share.setOnClickListener(new FacebookShare(i.title,i.permalink));
        whatsapp_share.setOnClickListener(new WhatsappShare(i.title,i.permalink));
        twitter_share.setOnClickListener(new TwitterShare(i.title,i.permalink));
        messenger_share.setOnClickListener(new MessengerShare(i.title,i.permalink));



        webView_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("http://")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Prepended to every post body, so images, iframes and videos are drawn at 340x380 px and
        // paragraphs and lists at 20px, justified.
        String customHtml = "<style>img,iframe,video{ margin-left:0px; padding-left: 0px; width: 340px; height : 380px } p,ul,li {font-size:20px ;text-align:justify} </style>";


        Log.d("TAG",i.content);
        // A null base URL means relative links in the content have nothing to resolve against.
        webView_content.loadDataWithBaseURL(null, customHtml + i.content, "text/html", "utf-8", null);


        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires webview_item's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }


    private class TouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Gestures with two or more pointers are consumed here and never reach the WebView.
            if (motionEvent.getPointerCount() > 1) {
                //Multi touch detected
                return true;
            }

            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // save the x
                    m_downX = motionEvent.getX();
                }
                break;

                // Move, cancel and up events have x reset to the down position while y is kept, so
                // the WebView sees only vertical motion. Returning false below still passes the
                // altered event on. For example, a down at x=120 followed by a move to x=300
                // arrives as x=120.
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // set x so that it doesn't move
                    motionEvent.setLocation(m_downX, motionEvent.getY());
                }
                break;

            }

            return false;
        }
    }


    /**
     * Holds one post's title and link and forwards them to sharePost with its own target package.
     * The three share classes below differ only in that package.
     */
    private class FacebookShare implements View.OnClickListener
    {
        String permalink,title;


        public FacebookShare(String title , String permalink)
        {
            this.permalink = permalink;
            this.title = title;

        }

        @Override
        public void onClick(View view) {
            sharePost("com.facebook.katana",permalink,title);
        }
    }

    private class WhatsappShare implements View.OnClickListener
    {
        String permalink,title;


        public WhatsappShare(String title , String permalink)
        {
            this.permalink = permalink;
            this.title = title;

        }

        @Override
        public void onClick(View view) {
            sharePost("com.whatsapp",permalink,title);
        }
    }


    private class TwitterShare implements View.OnClickListener
    {
        String permalink,title;


        public TwitterShare(String title , String permalink)
        {
            this.permalink = permalink;
            this.title = title;

        }

        @Override
        public void onClick(View view) {
            sharePost("com.twitter.android",permalink,title);

        }
    }


    private class MessengerShare implements View.OnClickListener
    {
        String permalink,title;


        public MessengerShare(String title , String permalink)
        {
            this.permalink = permalink;
            this.title = title;

        }

        @Override
        public void onClick(View view) {
            sharePost("com.facebook.orca",permalink,title);

        }
    }


    /**
     * Builds a plain-text ACTION_SEND restricted to one package, with the text set to the link, a
     * space, the title and a fixed download note. If no activity in that package handles it,
     * ActivityNotFoundException is caught and a short toast is shown instead.
     */
    private void sharePost(String packag,String permalink,String title)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, permalink + " " +  title + " Download Results app here --> http://download.example/app ");
        sendIntent.setType("text/plain");
        sendIntent.setPackage(packag);
        try {
            context.startActivity(sendIntent);
        }
        catch(ActivityNotFoundException exc)
        {    Toast.makeText(context,"You Do Not Have the App To Share",Toast.LENGTH_SHORT).show();
        }
    }

}
