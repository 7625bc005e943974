/*
 * A request with no result value that reports itself as one-way and succeeds only when the
 * response carries an ack flag.
 */
package app.messaging;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzp;

public final class OneWayRequest extends Request<Void>
{
    public OneWayRequest(int i, Bundle bundle)
    {
        super(i, 2, bundle);
    }

    @Override
    public final boolean isOneWay()
    {
        return true;
    }

    @Override
    public final void handleResponse(Bundle bundle)
    {
        // A missing ack key reads as false, so an empty response also fails.
        if (bundle.getBoolean("ack", false))
        {
            complete(null);
        }
        else
        {
            fail(new zzp("Invalid response to one way request"));
        }
    }
}
