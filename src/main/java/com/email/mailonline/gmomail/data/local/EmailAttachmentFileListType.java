/*
 * Gives Gson the generic type ArrayList of EmailAttachmentFile, which is needed to deserialize
 * attachment lists.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.EmailAttachmentFile;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class EmailAttachmentFileListType extends TypeToken<ArrayList<EmailAttachmentFile>> {
}
