/*
 * Orders emails newest first by their dateLong value.
 */
package mail.imap.sync;

import com.email.mailonline.gmomail.data.entity.Email;

import java.util.Comparator;

class EmailDateComparator implements Comparator<Email>
{
    final FetchEmailsOnSubscribe owner;

    EmailDateComparator(FetchEmailsOnSubscribe owner)
    {
        this.owner = owner;
    }

    @Override
    public int compare(Email o1, Email o2)
    {
        // A larger timestamp sorts earlier: comparing 2000 with 1000 gives -1. Equal values give
        // 0, and Collections.sort is stable, so such emails keep their incoming order.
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
