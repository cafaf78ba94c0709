/*
 * Builds one process-wide encrypted preferences instance, and one editor from it, the first time
 * each is requested. Later calls ignore the Context argument and return the cached objects, so
 * every caller shares the same editor.
 */
package com.mivivik.lottery;

import android.content.Context;

import com.pddstudio.preferences.encrypted.EncryptedPreferences;

public class SaveUtil
{
    private static EncryptedPreferences encryptedPreferences;
    private static EncryptedPreferences.EncryptedEditor encryptedEditor;


    public static EncryptedPreferences getEncryptedPreferences(Context context)
    {
        if (encryptedPreferences == null)
        {
            EncryptedPreferences.Builder builder = new EncryptedPreferences.Builder(context);
            builder.withEncryptionPassword("<ENCRYPTION_PASSWORD>");
            encryptedPreferences = builder.build();
        }

        return encryptedPreferences;
    }


    public static EncryptedPreferences.EncryptedEditor getEncryptedEditor(Context context)
    {

        if (encryptedEditor == null)
        {
            encryptedEditor = getEncryptedPreferences(context).edit();

        }

        return encryptedEditor;
    }

}
