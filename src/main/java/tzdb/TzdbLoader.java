package tzdb;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

public final class TzdbLoader extends ZoneRulesInitializer {
	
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
    protected void initializeProviders() {
    	// TzdbZoneRulesProvider must finish reading in its constructor, because the stream is closed right after.
    	// ZoneRulesProvider.registerProvider runs only when loading succeeded.
    	InputStream is = null;
        TzdbZoneRulesProvider tzdb;
        try {
            is = context.getAssets().open(tzdbPath);
            tzdb = new TzdbZoneRulesProvider(is);
        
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
        ZoneRulesProvider.registerProvider(tzdb);
    }

}
