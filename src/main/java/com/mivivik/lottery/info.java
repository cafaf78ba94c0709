/*
 * One post's fields, Serializable so post lists fit in intent extras.
 */
package com.mivivik.lottery;

import java.io.Serializable;

public class info implements Serializable
{
    public String title, id, content, url, author, date, permalink;
}
