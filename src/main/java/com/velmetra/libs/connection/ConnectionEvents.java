/*
 * Declares callbacks for the stages of a call and its connections. These cover the start and end
 * of a call, DNS lookup, route resolution and selection, connect start and failure, and acquiring,
 * pooling, reusing, replacing, switching, clearing, releasing and closing connections. It also
 * declares queries for cancellation, the current h, the socket and whether a connection is
 * established, and a cancel action.
 */
package com.velmetra.libs.connection;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

import okhttp3.F_2;
import okhttp3.i_2;
import okhttp3.internal.connection.b_2;
import okhttp3.internal.connection.h;
import okhttp3.q_2;
import okhttp3.s_2;
import okhttp3.x_2;

public interface ConnectionEvents
{
    boolean isCanceled();

    h getConnection();

    void connectStart(F_2 call, x_2 route);

    /**
     * results and routes are raw Lists, so the interface does not fix the type of their elements.
     */
    void dnsLookupResult(String hostname, List results);

    Socket getSocket();

    void connectionAcquired(i_2 connection, F_2 call);

    void routesResolved(s_2 selection, List routes);

    boolean isEstablished();

    void connectFailed(F_2 call, x_2 route, IOException ioe);

    void connectionClosed(i_2 connection);

    void connectionPooled(h connection);

    void callRequested(b_2 finder);

    void routeSelected(s_2 response);

    void connectionReleased(i_2 connection);

    void connectionReused(h connection);

    void dnsLookupStart(String hostname);

    void requestStart(q_2 request);

    void connectionReplaced(h connection);

    void connectionSwitched(h connection);

    void connectionCleared(h connection);

    void cancel();

    void callDone(F_2 call);

    void callFailed(b_2 finder);

    void callStart(F_2 call);
}
