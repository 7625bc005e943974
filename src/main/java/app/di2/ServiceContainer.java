/*
 * Builds one set of networking and work services at construction; the single ChartConfig instance
 * is shared by the client factory and the worker pool.
 */
package app.di2;

import config.ChartConfig;

import http.HttpClientFactory;
import http.RequestBuilder;

import work.WorkerPool;

public final class ServiceContainer {
    public ChartConfig config;
    public HttpClientFactory clientFactory;
    public RequestBuilder requestBuilder;
    public WorkerPool workerPool;
    public ServiceContainer() {
        ChartConfig chartConfig = new ChartConfig();
        this.config = chartConfig;
        this.clientFactory = new HttpClientFactory(chartConfig);
        this.requestBuilder = new RequestBuilder();
        this.workerPool = new WorkerPool(20, this.config);
    }
}
