/*
 * Orders emails newest first, ranking the larger dateLong ahead so a sorted list starts with the
 * latest email.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.Comparator;

class FlaggedEmailsDateComparator implements Comparator<Email>
{
    final ImapFlaggedEmailSource owner;

    FlaggedEmailsDateComparator(ImapFlaggedEmailSource owner)
    {
        this.owner = owner;
    }

    @Override
    public int compare(Email o1, Email o2)
    {
        // E.g. 200 against 100 returns -1, putting o1 first; equal dates give 0.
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
