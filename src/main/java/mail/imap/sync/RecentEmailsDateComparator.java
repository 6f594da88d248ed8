/*
 * Orders emails newest first: the larger dateLong sorts ahead, so the latest email comes first.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.Comparator;

class RecentEmailsDateComparator implements Comparator<Email>
{
    final FetchRecentEmailsOnSubscribe owner;

    RecentEmailsDateComparator(FetchRecentEmailsOnSubscribe owner)
    {
        this.owner = owner;
    }

    @Override
    public int compare(Email o1, Email o2)
    {
        // Only the sign matters: 500 against 300 gives -1, 300 against 500 gives 1.
        if (o1.dateLong > o2.dateLong)
        {
            return -1;
        }

        if (o1.dateLong < o2.dateLong)
        {
            return 1;
        }

        return 0;
    }
}
