package modules;

 /**
  * Posted by RelayCallback. When run, it calls the wrapped callback with true.
  */
 class SuccessNotifier implements Runnable {

    final RelayCallback relay;

    SuccessNotifier(RelayCallback r) {
        this.relay = r;
    }

    @Override
    public void run() {
        relay.callback.onResult(true);
    }
}
