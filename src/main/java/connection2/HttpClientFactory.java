/*
 * Holds a ChartConfig and builds a CirclePainter from it in the constructor. listener starts null,
 * and Callback declares a single onFinished hook.
 */
package connection2;

import chart.ChartConfig;

import drawing.CirclePainter;

import listener.ChartListener;

public final class HttpClientFactory {
    public ChartConfig settings;
    public ChartListener listener;
    public CirclePainter transport;

    public interface Callback {
        void onFinished();
    }

    public HttpClientFactory(ChartConfig settings) {
        this.settings = settings;
        this.transport = new CirclePainter(settings);
    }
}
