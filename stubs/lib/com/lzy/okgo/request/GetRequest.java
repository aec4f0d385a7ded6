// Stand-in for OkGo's GetRequest (com.lzy.okgo.request), written from this app's calls; hands on to okhttp.
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected boolean hasBody() {
        return false;
    }
}
