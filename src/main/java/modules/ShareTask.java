/*
 * Shares an item's title, price, optional discount and contact as plain text through the system
 * chooser, ending with the module's shareText.
 */
package modules;

import android.content.Intent;

import ir.lanmevik.app.welding_inspector.G;

class ShareTask implements Runnable {
    final ModuleShare share;
    final String title;
    final String price;
    final int discount;
    final String contact;

    ShareTask(ModuleShare moduleShare, String title, String price, int discount, String contact) {
        this.share = moduleShare;
        this.title = title;
        this.price = price;
        this.discount = discount;
        this.contact = contact;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = ((Commands.getText(share.titleLabel) + "  " + title) + "\n\n") + Commands.getText(share.priceLabel) + "  " + price + "  تومان  \n";
        // The discount line is left out when discount is 0; a discount of 15 adds a line showing
        // 15% after the discount label.
        if (discount != 0) {
            text = text + Commands.getText(share.discountLabel) + "  " + discount + "%  تخفیف  \n\n";
        }
        // The contact line is always added, and Java string concatenation writes a null contact as
        // the text null, so callers must pass a non-null value.
        intent.putExtra(Intent.EXTRA_TEXT, (((text + Commands.getText(share.contactLabel) + "  " + contact + "\n") + share.shareText)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(intent, "اشتراک گذاری  . . .");
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        G.context.getApplicationContext().startActivity(chooser);
    }
}
