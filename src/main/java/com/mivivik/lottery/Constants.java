/*
 * Holds the JSON key names, the feed query URL and the load-failure message. getInfoObject turns
 * one element of a fetched post array into an info record, reading its fields by the keys declared
 * here.
 */
package com.mivivik.lottery;

import android.text.Html;

import org.json.JSONArray;
import org.json.JSONException;

public class Constants
{


    /**
     * Shown by tab1 when the request fails or when the response body is not a JSON array.
     */
    public static final String UNABLE_TO_LOAD = "Unable to Load. Pull Down To Refresh";
    public static final String SOURCE_URL = "source_url";
    public static final String BETTER_FEATURED_IMAGE = "better_featured_image";
    public static final String TITLE = "title";
    public static final String RENDERED = "rendered";
    public static final String ID = "id";
    public static final String CONTENT = "content";
    public static final String AUTHOR = "author";
    public static final String DATE = "date";
    public static final String PERMALINK = "link";
    public static final String LATEST = "LATEST";

    /**
     * The query ends with the per_page parameter left open, and getData.fetch appends the post
     * count to it; tab1 passes 20, which gives "...&per_page=20".
     */
    public static final String LATEST_URL = "http://lottery-news.example/wp-json/wp/v2/posts?categories=65858&per_page=";

    /**
     * The title comes from title.rendered with HTML entities decoded. Content and the featured
     * image's source_url fall back to an empty string when their object is absent. A missing id,
     * author, date or link makes getString throw, and the catch below then returns null for the
     * whole record rather than a partial one.
     */
    public static info getInfoObject(JSONArray result , int position_in_array)
    {
        info add_this_info = new info();
        try
        {
            if(result.getJSONObject(position_in_array).getJSONObject(TITLE)!=null)
            add_this_info.title = Html.fromHtml(result.getJSONObject(position_in_array).getJSONObject(TITLE).getString(RENDERED)).toString();
            add_this_info.id = result.getJSONObject(position_in_array).getString(ID);
            if(result.getJSONObject(position_in_array).optJSONObject(CONTENT)!=null)
            add_this_info.content = result.getJSONObject(position_in_array).getJSONObject(CONTENT).getString(RENDERED);
            else add_this_info.content = "";
            if(result.getJSONObject(position_in_array).optJSONObject(BETTER_FEATURED_IMAGE)!=null)
            add_this_info.url = result.getJSONObject(position_in_array).getJSONObject(BETTER_FEATURED_IMAGE).getString(SOURCE_URL);
            else add_this_info.url = "";
            add_this_info.author = result.getJSONObject(position_in_array).getString(AUTHOR);
            add_this_info.date = result.getJSONObject(position_in_array).getString(DATE);
            add_this_info.permalink = result.getJSONObject(position_in_array).getString(PERMALINK);

            return add_this_info;
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static final String ITEMS = "items";
    public static final String POSITION = "position";

}
