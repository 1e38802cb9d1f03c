package modules;

 /**
  * Posted by RelayCallback. When run, it calls the wrapped callback with the request's outcome.
  */
 class SuccessNotifier implements Runnable {

    final RelayCallback relay;
    final boolean success;

    SuccessNotifier(RelayCallback r, boolean success) {
        this.relay = r;
        this.success = success;
    }

    @Override
    public void run() {
        relay.callback.onResult(success);
    }
}
