/*
 * Builds a plain-text description of an entry from a name, optional activity, info and contact
 * lines, and the module's shareText, then opens the system share chooser with it.
 */
package modules;

import android.content.Intent;

import ir.lanmevik.app.welding_inspector.G;

class ShareDetailsTask implements Runnable {
    final ModuleShare share;
    final String name;
    final String activity;
    final String info;
    final String contact;

    ShareDetailsTask(ModuleShare moduleShare, String name, String activity, String info, String contact) {
        this.share = moduleShare;
        this.name = name;
        this.activity = activity;
        this.info = info;
        this.contact = contact;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = (Commands.getText(share.nameLabel) + "  " + name) + "\n\n";
        // The activity, info and contact lines are added only when their value is non-null and
        // non-empty; the name line is always present, followed by a blank line.
        if (activity != null && activity.length() > 0) {
            text = text + "فعالیت : " + activity + "\n";
        }
        if (info != null && info.length() > 0) {
            text = text + Commands.getText(share.infoLabel) + "  " + info + "\n";
        }
        if (contact != null && contact.length() > 0) {
            text = (text + Commands.getText(share.contactLabel) + "  " + contact + "\n");
        }
        text = text + share.shareText;
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Both intents need FLAG_ACTIVITY_NEW_TASK because the chooser is started from the
        // application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(intent, "اشتراک گذاری  . . .");
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        G.context.getApplicationContext().startActivity(chooser);
    }
}
