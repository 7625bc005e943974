package tzdb;

import android.content.Context;

import fk.c_2;
import fk.h_2;
import fk.i_2;

import java.io.IOException;
import java.io.InputStream;

public final class TzdbLoader extends h_2 {
	
	/** The application context */ 
	public final Context context;
    /** The resource path. */
    public final String tzdbPath;

    /**
     * Constructor.
     * 
     * @param context  the application context 
     */
    public TzdbLoader(Context context) {
    	this.context = context;
        this.tzdbPath = "org/threeten/bp/TZDB.dat"; 
    }

    //-----------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public void a() {
    	// c_2 must finish reading in its constructor, because the stream is closed right after.
    	// i_2.d runs only when loading succeeded.
    	InputStream is = null;
        c_2 tzdb;
        try {
            is = context.getAssets().open(tzdbPath);
            tzdb = new c_2(is);
        
        } catch (IOException e) {
        	// A missing or unreadable asset is fatal and is reported with its path.
        	throw new IllegalStateException(tzdbPath + " missing from assets", e);
        } finally {
        	if (is != null) {
	        	try {
	        		// A failed close is ignored so that it never replaces the load result or its
	        		// exception.
	        		is.close();
				} catch (IOException e) {
					// ignore
				}
            }
        }
        i_2.d(tzdb);
    }

}
