package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.EmailFolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Carries the generic folder list type for JSON deserialization.
final class EmailFolderListType extends TypeToken<ArrayList<EmailFolder>> {
    /**
     * Created once per parse by EmailFolderConverter to read the captured list type.
     */
    EmailFolderListType() {
    }
}
