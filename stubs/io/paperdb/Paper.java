// Stand-in for io.paperdb.Paper (Paper 2.x, not served by any registry): the entry point of the key-value store.
// init(Context) sets the app's files directory; book() opens the default book kept under files/io.paperdb/.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    private static File root;
    private static Book defaultBook;

    public static void init(Context context) {
        root = context.getApplicationContext().getFilesDir();
    }

    public static synchronized Book book() {
        if (root == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        if (defaultBook == null || !defaultBook.isIn(root)) {
            defaultBook = new Book(new File(root, "io.paperdb"));
        }
        return defaultBook;
    }
}
