/*
 * Closes every IMAP folder the repository holds and empties its message cache, then emits 0 and
 * completes. After ensureConnected, it closes the folders in openFolders and clears the map, then
 * clears messageCache. Last it closes currentFolder, sourceFolder and targetFolder in that order
 * and sets each to null. A failed close is swallowed, so one bad folder does not stop the rest. If
 * ensureConnected throws, nothing is closed, but the finally block still emits 0 and completion.
 */
package mail.imap.sync;

import app.util.AppUtils;
import app.util.Logger;

import com.sun.mail.imap.IMAPFolder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CloseFoldersOnSubscribe implements ObservableOnSubscribe<Long>
{
    final AbstractMailRepository store;
    /**
     * Wall-clock milliseconds from the caller, read only to log how long the cleanup took.
     */
    final long                   startTime;

    CloseFoldersOnSubscribe(AbstractMailRepository store, long intTime)
    {
        this.store = store;
        this.startTime = intTime;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter)
    {
        Logger.verboseObjects("JavaMailApi", "cancelAllProcessed : doOnComplete start", AppUtils.isOnMainThread());
        try
        {
            this.store.ensureConnected();

            try
            {
                for (String folder : this.store.openFolders.keySet())
                {
                    IMAPFolder mIMAPFolder = this.store.openFolders.get(folder);

                    if (mIMAPFolder != null)
                    {
                        try
                        {
                            // Passing false closes without expunging, so messages flagged deleted
                            // stay on the server.
                            mIMAPFolder.close(false);
                        }
                        catch (Exception e2)
                        {
                            // closing is best effort
                        }
                    }
                }

                // Cleared after the loop, so later fetches find no entry and open fresh folders.
                // This runs only when iterating the map does not throw.
                this.store.openFolders.clear();
            }
            catch (Exception e)
            {
                Logger.errorObjects("JavaMailApi cancelAllProcessed error", e.getMessage());
                e.printStackTrace();
            }

            // Cleared even when the loop above failed.
            this.store.messageCache.clear();

            try
            {
                if (this.store.currentFolder != null)
                {
                    this.store.currentFolder.close(false);
                }
            }
            catch (Exception e2)
            {
                // closing is best effort
            }

            this.store.currentFolder = null;

            try
            {
                if (this.store.sourceFolder != null)
                {
                    this.store.sourceFolder.close(false);
                }
            }
            catch (Exception e2)
            {
                // closing is best effort
            }

            this.store.sourceFolder = null;

            try
            {
                if (this.store.targetFolder != null)
                {
                    this.store.targetFolder.close(false);
                }
            }
            catch (Exception e2)
            {
                // closing is best effort
            }

            this.store.targetFolder = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            Logger.debugObjects("JavaMailApi cancelAllProcessed end, time = ", (System.currentTimeMillis() - this.startTime));
            // Runs on every path, so the 0 carries no result, only the signal that cleanup ended.
            emitter.onNext(0L);
            emitter.onComplete();
        }

    }
}
