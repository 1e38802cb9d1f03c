package modules;

import android.util.Log;

import ir.lanmevik.app.welding_inspector.G;

import callbacks.BooleanCallback;

/**
 * Adapts a ResponseListener to a BooleanCallback. onResult reports true and onError false, through
 * a SuccessNotifier posted to G.handler. onData does nothing.
 */
final class RelayCallback implements ResponseListener {

    final BooleanCallback callback;

    RelayCallback(BooleanCallback c) {
        this.callback = c;
    }

    @Override
    public void onData(String response) {
    }

    @Override
    public void onResult(boolean success) {
        G.handler.post(new SuccessNotifier(this, true));
    }

    @Override
    public void onError(int error) {
        Log.i("LOG", "onFail");
        G.handler.post(new SuccessNotifier(this, false));

    }
}
