/*
 * Reports connectivity broadcasts to one static listener as a pair: the current connection state
 * and the previously stored one. Each receiver keeps its own last state, seeded by the
 * constructor. setListener and clearListener swap the single listener that all receivers share.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

//----------------------------------------------------------------------------------------------------------------------

public class NetworkChangeReceiver extends BroadcastReceiver
{
    //==================================================================================================================
    public interface NetworkListener
    {
        /**
         * Called on every broadcast, even when nothing changed, for example with (true, true).
         */
        void onNetworkChanged ( boolean newValue, boolean oldValue );
    }
    //------------------------------------------------------------------------------------------------------------------

    private static NetworkListener networkListener;
    private        boolean         connected;
    //------------------------------------------------------------------------------------------------------------------

    public NetworkChangeReceiver ( boolean assumedConnected )
    {
        connected = assumedConnected;
    }
    //==================================================================================================================

    public static void setListener ( NetworkListener listener )
    {
        networkListener = listener;
    }
    //------------------------------------------------------------------------------------------------------------------

    @Override
    public void onReceive ( Context context, Intent intent )
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo( );
        boolean isConnected = false;
        // A connecting network already counts as connected; no active network counts as
        // disconnected.
        if ( networkInfo != null && networkInfo.isConnectedOrConnecting( ) )
        {
            isConnected = true;
        }
        // With no listener, the broadcast is dropped and the stored state is left as it was.
        if ( networkListener != null )
        {
            // The listener runs before the update, so oldValue is the state before this broadcast.
            networkListener.onNetworkChanged( isConnected, connected );
            if ( connected != isConnected )
            {
                connected = isConnected;
            }
        }
    }
    //==================================================================================================================

    public static void clearListener ( )
    {
        // Later broadcasts are dropped until setListener is called again.
        networkListener = null;
    }
}
//----------------------------------------------------------------------------------------------------------------------
