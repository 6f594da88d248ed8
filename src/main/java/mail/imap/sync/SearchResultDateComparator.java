/*
 * Orders emails newest first by dateLong, so the latest sorts to the front.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.Comparator;

class SearchResultDateComparator implements Comparator<Email>
{
    final AbstractMailRepository owner;

    SearchResultDateComparator(AbstractMailRepository owner)
    {
        this.owner = owner;
    }

    @Override
    public int compare(Email o1, Email o2)
    {
        // Comparing rather than subtracting avoids long-to-int overflow; 900 against 400 returns
        // -1, so o1 goes first.
        if (o1.dateLong > o2.dateLong)
        {
            return -1;
        }
        else if (o1.dateLong < o2.dateLong)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }
}
