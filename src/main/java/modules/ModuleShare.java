/*
 * Base activity for sharing app content. It builds a share text from the ShareMessage resource and
 * the store link. It also posts sharing work to the main handler through ShareTask and
 * ShareDetailsTask, each of which receives this activity and the given fields. It keeps a header
 * line and a set of Unicode code points stored as ints.
 */
package modules;

import android.app.Dialog;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

public class ModuleShare extends ActivityEnhanced{

    Dialog progressDialog = null;

    String shareText = "\n"+"اپلیکیشن بازرس جوش"+"\n" + "@ExampleApp" + "\n";

    // Emoji code points
    private int codePoint1 = 0x1F4C5;
    private int codePoint2 = 0x1F514;
    private int codePoint3 = 0x1F4CC;
    private int codePoint4= 0x0;
    private int codePoint5= 0x1F4DD;
    private int codePoint6= 0x23F0;
    /**
     * These package-visible values can be read by other classes in this package. Code points above
     * U+FFFF need Character.toChars or appendCodePoint to become text.
     */
    int infoLabel = 0x1F310;
    int contactLabel= 0x260E;
    private int codePoint9= 0x1F4E7;

    private int codePoint10= 0x1F4CC;
    private int codePoint11= 0x1F4CE;
    private int codePoint12= 0x1F4F0;
    int priceLabel= 0x1F4B5;
    int discountLabel= 0x1F38A;

    int titleLabel= 0x1F3F7;
    int nameLabel= 0x1F3E2;
    private int codePoint17= 0x2600;
    private int codePoint18= 0x0;
    private int codePoint19= 0x0;
    private int codePoint20= 0x0;
    private int codePoint21= 0x1F4C8;
    private int codePoint22= 0x0;
    private int codePoint23= 0x0;
    private int codePoint24= 0x1F4B5;
    private int codePoint25= 0x1F4B6;
    private int codePoint26= 0x1F539;
    private int codePoint27= 0x2663;
    private int codePoint28= 0x1F004;


    public void postShareWithId(String title, String price, int discount, String contact) {
        // Posting means ShareTask runs later on the handler's thread, not during this call.
        G.handler.post(new ShareTask(this,title, price, discount, contact));
    }

    public void postShareText(String name, String activity, String info, String contact) {
        // Works the same way as postShareWithId, but passes name, activity, info and contact to
        // ShareDetailsTask.
        G.handler.post(new ShareDetailsTask(this, name, activity, info, contact));
    }

    public String buildShareMessage() {
        // The result ends with a heading line and a newline; nothing follows it in this method.
        String res = G.context.getResources().getString(R.string.ShareMessage) + "\n";
        res += "\nدانلود از کافه بازار :\n";
        res += G.storeUrl + "\n";
        res += "\nدانلود از طریق فایل زیر :\n";
        return res;
    }

}
