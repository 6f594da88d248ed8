/*
 * Supplies the body of an RxJava observable that saves signatures. It copies the signature from
 * itemSignature onto the fragment's account and makes that account current. When swAllSignature is
 * checked and accounts is not empty, it also writes the account of every row in llSignature to the
 * Room account table. It then emits true once and completes.
 */
package com.email.mailonline.gmomail.userinterface.main.customview.manageaccount;

import com.email.mailonline.gmomail.data.local.AccountManager2;
import com.email.mailonline.gmomail.data.local.RoomDbHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class SignatureSaver implements ObservableOnSubscribe<Boolean> {
  final SignatureFragment fragment;

  SignatureSaver(SignatureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void subscribe(ObservableEmitter<Boolean> e) {
    fragment.account.setSignature(fragment.itemSignature.getSignature());
    AccountManager2.setCurrentAccount(fragment.account);

    // The rows in llSignature decide which accounts are written, not the accounts list, which is
    // only tested for emptiness. Every child must be an ItemSignature, or the cast throws
    // ClassCastException.
    if (fragment.swAllSignature.isChecked() && fragment.accounts.size() > 0) {
      for (int i = 0; i < fragment.llSignature.getChildCount(); i++) {
        ItemSignature item = (ItemSignature) fragment.llSignature.getChildAt(i);
        RoomDbHelper.getInstance().database.getAccountDao().update(item.getAccount());
      }
    }

    e.onNext(true);
    e.onComplete();
  }
}
