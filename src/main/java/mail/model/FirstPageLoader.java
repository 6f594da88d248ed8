/*
 * Maps each tick of the sync timer to a fresh load of positions 0 to 15 in the stored folder for
 * the stored account, through the shared JavaMailService. The tick value is ignored. Used with
 * flatMap in MainModel.loadFirstPage, so the results of every tick merge into one stream.
 */
package mail.model;

import mail.imap.sync.JavaMailService;

import com.email.mailonline.gmomail.data.entity.Account;
import com.email.mailonline.gmomail.data.entity.Email;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class FirstPageLoader implements Function<Long, ObservableSource<List<Email>>> {
    final String folderName;
    final Account account;

    FirstPageLoader(String folderName, Account account) {
        this.folderName = folderName;
        this.account = account;
    }

    @Override
    public Observable<List<Email>> apply(Long aLong) {
        return JavaMailService.getInstance().loadEmails(folderName, 0, 15, account);
    }
}
