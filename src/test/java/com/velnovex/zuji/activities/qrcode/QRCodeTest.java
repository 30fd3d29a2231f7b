/*
 * Robolectric tests of the QR code feature. They cover the hub, the text, URL and card creators,
 * the result screen and its colour, caption, logo and background editors, the saved picture, and
 * the trial gate. Each test walks the screens by clicking a view, taking the intent the click
 * started, parcelling it and building the next activity from it. Editors are opened for a result,
 * and their reply is fed back by hand. Saved pictures are read back from the media store and
 * decoded with ZXing, so each check is made on the picture a user would get.
 */
package com.velnovex.zuji.activities.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velnovex.zuji.R;
import com.velnovex.zuji.Toasts;
import com.velnovex.zuji.constant.FileConstant;
import com.velnovex.zuji.host.PhonePermissions;
import com.velnovex.zuji.host.PickerDriver;
import com.velnovex.zuji.host.ShadowImagesMedia;
import com.velnovex.zuji.utils.QrCodeUtils;
import com.velnovex.zuji.utils.VipUtils;
import com.velnovex.zuji.widget.CommonPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;

/**
 * NATIVE graphics gives bitmaps real pixels for the colour and decode checks. The fixed 360 x 640
 * dp xhdpi screen keeps laid-out sizes the same on each run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowImagesMedia.class)
public class QRCodeTest {
    private Context app;
    private PickerDriver picker;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // SPUtils keeps its stores between tests: start every test as a new, logged-out, non-VIP user.
        SPUtils.getInstance(VipUtils.SP_INSTANCE_IS_USE).clear();
        SPUtils.getInstance("sp_name_login").clear();
        // Granted by default; eachCreatorWaitsForStorageAccess revokes it for itself.
        PhonePermissions.allFilesAccess(true);
        // the fake media store plays the photo album that ImageUtils.save2Album writes to
        picker = PickerDriver.install();
    }

    @After
    public void tearDown() {
        picker.close();
    }

    // ---- the three creators, each from the QR hub ----

    @Test
    public void textCodeDecodesBackToTheText() throws Exception {
        QRTextActivity text = open(hub(), R.id.tv_text, QRTextActivity.class);
        EditText et = text.findViewById(R.id.et_text);
        et.setText("足迹地图 hello 123");
        // Worked count: 4 Chinese characters, a space, 5 letters, a space and 3 digits make 14,
        // out of a limit of 400.
        assertEquals("14/400", ((TextView) text.findViewById(R.id.tv_count)).getText().toString());
        QRResultActivity result = open(text, R.id.tv_create_code, QRResultActivity.class);
        assertEquals("足迹地图 hello 123", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        // Both the on-screen preview and the picture written to the album must decode back to the
        // entered text.
        assertEquals("足迹地图 hello 123", decode(preview(result)));
        assertEquals("足迹地图 hello 123", decode(save(result)));
    }

    @Test
    public void urlPresetsAppendAndTheCodeDecodesBackToTheUrl() throws Exception {
        QRUrlActivity url = open(hub(), R.id.tv_url, QRUrlActivity.class);
        EditText et = url.findViewById(R.id.et_text);
        url.findViewById(R.id.tv_url_1).performClick();
        assertEquals("www.baidu.com", et.getText().toString());
        et.setText("https://");
        url.findViewById(R.id.tv_url_3).performClick();
        assertEquals("https://www.bilibili.com", et.getText().toString());
        assertEquals("24/400", ((TextView) url.findViewById(R.id.tv_count)).getText().toString());
        String[] presets = {"www.sogou.com", "www.music.163.com", "www.douyin.com"};
        int[] ids = {R.id.tv_url_2, R.id.tv_url_4, R.id.tv_url_5};
        // Each remaining preset is tried on a cleared field, so it must yield exactly its own
        // text.
        for (int i = 0; i < ids.length; i++) {
            et.setText("");
            url.findViewById(ids[i]).performClick();
            assertEquals(presets[i], et.getText().toString());
        }
        et.setText("https://www.bilibili.com");
        QRResultActivity result = open(url, R.id.tv_create_code, QRResultActivity.class);
        // The URL creator tags the bean with type 2.
        assertEquals(2, result.qrInfoBean.getType());
        assertEquals("https://www.bilibili.com", decode(save(result)));
    }

    @Test
    public void cardCodeDecodesBackToItsVCard() throws Exception {
        QRCardActivity card = open(hub(), R.id.tv_card, QRCardActivity.class);
        ((EditText) card.findViewById(R.id.et_name)).setText("张三");
        ((EditText) card.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) card.findViewById(R.id.et_email)).setText("zhang@example.com");
        ((EditText) card.findViewById(R.id.et_company)).setText("足迹科技");
        ((EditText) card.findViewById(R.id.et_post)).setText("工程师");
        QRResultActivity result = open(card, R.id.tv_create_code, QRResultActivity.class);
        String vcard = decode(save(result));
        // The decoded text must match the generator exactly. The line checks then pin each field
        // to its own line between the BEGIN and END lines.
        assertEquals(QrCodeUtils.generateVCard("张三", "13800138000", "zhang@example.com", "足迹科技", "工程师"), vcard);
        assertTrue(vcard.startsWith("BEGIN:VCARD\n") && vcard.endsWith("\nEND:VCARD"));
        for (String line : new String[]{"FN:张三", "TEL:13800138000", "EMAIL:zhang@example.com", "ORG:足迹科技", "TITLE:工程师"}) {
            assertTrue(line, vcard.contains("\n" + line + "\n"));
        }
    }

    // ---- checks before a code is made ----

    @Test
    public void emptyTextOrUrlIsRefused() {
        QRTextActivity text = open(hub(), R.id.tv_text, QRTextActivity.class);
        // Create with an empty field gives a toast and starts nothing.
        text.findViewById(R.id.tv_create_code).performClick();
        assertEquals("请先输入内容！", lastToast());
        assertNull(shadowOf(text).getNextStartedActivity());

        QRUrlActivity url = open(hub(), R.id.tv_url, QRUrlActivity.class);
        url.findViewById(R.id.tv_create_code).performClick();
        assertEquals("请先输入网址！", lastToast());
        assertNull(shadowOf(url).getNextStartedActivity());
    }

    @Test
    public void eachCreatorWaitsForStorageAccess() {
        // Revoked for the whole test until the card part grants it on the access page.
        PhonePermissions.allFilesAccess(false);

        QRTextActivity text = open(hub(), R.id.tv_text, QRTextActivity.class);
        ((EditText) text.findViewById(R.id.et_text)).setText("abc");
        text.findViewById(R.id.tv_create_code).performClick();
        // The text and URL creators use different view ids in their tips, so each call names its
        // own.
        cancelTip(text.commonPopupWindow, R.id.tv_content, R.id.tv_cancel);
        assertNull(shadowOf(text).getNextStartedActivity());

        QRUrlActivity url = open(hub(), R.id.tv_url, QRUrlActivity.class);
        url.findViewById(R.id.tv_url_1).performClick();
        url.findViewById(R.id.tv_create_code).performClick();
        cancelTip(url.commonPopupWindow, R.id.tvNotice, R.id.tvCancel);
        assertNull(shadowOf(url).getNextStartedActivity());

        // confirm opens the all-files access page; once the user allows it there, the code is made
        QRCardActivity card = open(hub(), R.id.tv_card, QRCardActivity.class);
        ((EditText) card.findViewById(R.id.et_name)).setText("李四");
        card.findViewById(R.id.tv_create_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm dismisses the tip. answerAllFilesPage then answers the access page as granted,
        // which lets the card creator go on to the result screen.
        card.commonPopupWindow.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(card.commonPopupWindow.isShowing());
        PhonePermissions.answerAllFilesPage(card, true);
        QRResultActivity result = Robolectric.buildActivity(QRResultActivity.class, started(card, QRResultActivity.class)).setup().get();
        assertTrue(result.qrInfoBean.getContents().contains("\nFN:李四\n"));

        // granted: the text screen's tap makes the code at once
        assertNotNull(open(text, R.id.tv_create_code, QRResultActivity.class));
    }

    /**
     * Idles so the popup posted by the tap is showing, and checks that the tip's text starts with
     * the access explanation. It then cancels and expects the popup gone and the denied toast
     * shown.
     */
    private void cancelTip(CommonPopupWindow popup, int contentId, int cancelId) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        View tip = popup.getContentView();
        assertTrue(((TextView) tip.findViewById(contentId)).getText().toString().startsWith("我们需要获取您的读写权限"));
        tip.findViewById(cancelId).performClick();
        assertFalse(popup.isShowing());
        assertEquals("未获取权限该功能将无法正常使用", lastToast());
    }

    // ---- the four editors and the saved picture ----

    @Test
    public void theFourEditorsChangeTheSavedPicture() throws Exception {
        SPUtils.getInstance("sp_name_login").put("sp_user_vip_level", 1); // a VIP saves without limit
        QRResultActivity result = resultFor("https://example.com/qr");
        Bitmap plain = save(result);
        assertEquals("https://example.com/qr", decode(plain));

        // colour: red code modules on a yellow background
        edit(result, R.id.tv_color, QRColorActivity.class, color -> {
            color.findViewById(R.id.tv_code_bg_select).performClick();
            pickSwatch(color.commonPopupWindow.getContentView().findViewById(R.id.rv_color), 3);
            assertFalse(color.commonPopupWindow.isShowing());
            color.findViewById(R.id.tv_bg_select).performClick();
            pickSwatch(color.commonPopupWindow.getContentView().findViewById(R.id.rv_color), 7);
        });
        // The colour picked through tv_code_bg_select is stored as getCodeBgColor.
        assertEquals("#F44336", result.qrInfoBean.getCodeBgColor());
        Bitmap colored = save(result);
        // Both colours appear in the saved picture, while the red never appears in the plain one;
        // the code must still decode after recolouring.
        assertTrue(hasPixel(colored, 0xFFF44336) && hasPixel(colored, 0xFFFFEB3B));
        assertFalse(hasPixel(plain, 0xFFF44336));
        assertEquals("https://example.com/qr", decode(colored));

        // caption: the saved picture is the code with the caption under it
        edit(result, R.id.tv_add_text, QRAddTextActivity.class, add -> {
            ((EditText) add.findViewById(R.id.et_contents)).setText("扫码关注");
            // Swatch 4 sets the caption colour, which the preview text then carries as 0xFF2196F3.
            pickSwatch(add.findViewById(R.id.rv_color), 4);
        });
        TextView info = result.findViewById(R.id.tv_info);
        assertEquals("扫码关注", info.getText().toString());
        assertEquals(0xFF2196F3, info.getCurrentTextColor());
        Bitmap captioned = save(result);
        // The caption is drawn under the code, which makes the picture taller than it is wide.
        assertTrue(captioned.getHeight() > captioned.getWidth());
        assertTrue(hasBluePixel(captioned)); // the caption's colour; the code itself is red on yellow
        assertEquals("https://example.com/qr", decode(captioned));

        // clearing the caption clears it from the preview too, and the saved picture is the code again
        edit(result, R.id.tv_add_text, QRAddTextActivity.class, add -> {
            EditText et = add.findViewById(R.id.et_contents);
            assertEquals("扫码关注", et.getText().toString());
            et.setText("");
        });
        // An empty caption resets its colour to #333333, and the saved picture matches the
        // colour-only one pixel for pixel.
        assertEquals("", info.getText().toString());
        assertEquals("#333333", result.qrInfoBean.getCodeTextColor());
        Bitmap uncaptioned = save(result);
        assertEquals(colored.getWidth(), uncaptioned.getWidth());
        assertTrue(colored.sameAs(uncaptioned));

        // logo: a bundled icon in the middle, then none again
        edit(result, R.id.tv_logo, QRLogoActivity.class, logo -> {
            // The editor's own preview must change once the bundled icon is chosen, and the icon
            // is written to the logo temp file.
            Bitmap before = preview(logo);
            logo.findViewById(R.id.ll_sel_wechat).performClick();
            assertTrue(new File(FileConstant.QR_LOGO_TEMP).isFile());
            assertFalse(before.sameAs(preview(logo)));
        });
        Bitmap withLogo = save(result);
        // The logo changes the middle pixel that center() reads, yet the code must still decode
        // through it.
        assertNotEquals(center(uncaptioned), center(withLogo));
        assertEquals("https://example.com/qr", decode(withLogo));
        edit(result, R.id.tv_logo, QRLogoActivity.class, logo -> logo.findViewById(R.id.ll_sel_none).performClick());
        // Choosing none removes the logo, so the save matches the earlier logo-free picture
        // exactly.
        assertTrue(uncaptioned.sameAs(save(result)));

        // background: a bundled picture shows through the code's background
        edit(result, R.id.tv_color, QRColorActivity.class, color -> {
            color.findViewById(R.id.tv_bg_select).performClick();
            pickSwatch(color.commonPopupWindow.getContentView().findViewById(R.id.rv_color), 0); // transparent
        });
        // With a transparent background the light modules are fully transparent pixels; this
        // picture is the baseline for seeThrough.
        Bitmap clear = save(result);
        edit(result, R.id.tv_bg, QRBgActivity.class, bg -> bg.findViewById(R.id.ll_sel_qq).performClick());
        // The chosen picture is copied to the background temp file.
        assertTrue(new File(FileConstant.QR_BG_TEMP).isFile());
        Bitmap withBg = save(result);
        assertFalse(clear.sameAs(withBg));
        // the light modules were see-through before; now the picture fills most of them
        assertTrue(seeThrough(withBg) * 2 < seeThrough(clear));
    }

    @Test
    public void aGalleryLogoAndBackgroundAreReadAlsoFromAPlainPath() throws Exception {
        // Not VIP here: the single save at the end is the free trial, and every check before it
        // uses previews only.
        QRResultActivity result = resultFor("gallery");
        Bitmap plain = preview(result);
        // Adds a photo to the driver's media store and returns its file, which is used below as a
        // plain path.
        File photo = picker.addPhoto(0xE53935);
        edit(result, R.id.tv_logo, QRLogoActivity.class, logo -> {
            logo.findViewById(R.id.ll_sel_custom).performClick();
            picker.pick(logo, 0);
            assertTrue(new File(FileConstant.QR_LOGO_TEMP).isFile());
        });
        assertFalse(plain.sameAs(preview(result)));
        // below Android 10 the picker hands back a file path instead of a content uri
        edit(result, R.id.tv_bg, QRBgActivity.class, bg -> {
            bg.findViewById(R.id.ll_sel_custom).performClick();
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getAbsolutePath());
            media.setRealPath(photo.getAbsolutePath());
            // Calls the picker's result listener directly with a LocalMedia whose path and real
            // path are the file; the list is wrapped in an ArrayList for the listener.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
            assertTrue(new File(FileConstant.QR_BG_TEMP).isFile());
        });
        Bitmap saved = save(result);
        // The background picture fills most of the plain preview's see-through pixels, and the
        // code still decodes.
        assertTrue(seeThrough(saved) * 2 < seeThrough(plain));
        assertEquals("gallery", decode(saved));
    }

    @Test
    public void anEditorLeftWithBackReturnsNothing() {
        QRResultActivity result = resultFor("abc");
        result.findViewById(R.id.tv_color).performClick();
        ShadowActivity.IntentForResult req = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(101, req.requestCode);
        // The editor is built from a parcelled copy of the intent, so the swatch it picks changes
        // only its own bean.
        QRColorActivity color = Robolectric.buildActivity(QRColorActivity.class, parcelled(req.intent)).setup().get();
        color.findViewById(R.id.tv_code_bg_select).performClick();
        pickSwatch(color.commonPopupWindow.getContentView().findViewById(R.id.rv_color), 3);
        color.findViewById(R.id.iv_back).performClick();
        assertTrue(color.isFinishing());
        // Back finishes with RESULT_CANCELED, and no result is fed back, so the result screen
        // keeps its default code colour #000000.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(color).getResultCode());
        assertEquals("#000000", result.qrInfoBean.getCodeBgColor());
    }

    // ---- the trial gate on saving ----

    @Test
    public void theSecondSaveByANonVipShowsTheGate() throws Exception {
        QRResultActivity result = resultFor("trial");
        // The first save by a logged-out non-VIP is the free trial.
        result.findViewById(R.id.tv_save_pic).performClick();
        assertEquals("已保存到相册", lastToast());
        assertEquals(1, savedCount());

        // logged out: the login dialog, nothing saved
        result.findViewById(R.id.tv_save_pic).performClick();
        // The second save is gated: the login dialog, found by bt_2, shows and the album count
        // stays at one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, savedCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_2));
        ShadowDialog.getLatestDialog().dismiss();

        // logged in but not VIP: the VIP dialog and its toast, nothing saved
        SPUtils.getInstance("sp_name_login").put("sp_user_uuid", "u-1");
        result.findViewById(R.id.tv_save_pic).performClick();
        assertEquals("已无试用次数，开通VIP无限使用", lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, savedCount());
    }

    // ---- helpers ----

    private static String className(Intent intent) {
        // Implicit intents have no component; returning an empty string makes the class check fail
        // with a readable message rather than a NullPointerException.
        return intent.getComponent() == null ? "" : intent.getComponent().getClassName();
    }

    private QRCodeActivity hub() {
        return Robolectric.buildActivity(QRCodeActivity.class, new Intent(app, QRCodeActivity.class)).setup().get();
    }

    /**
     * The shortest route to a result screen: hub, text creator with the given contents, then
     * create.
     */
    private QRResultActivity resultFor(String contents) {
        QRTextActivity text = open(hub(), R.id.tv_text, QRTextActivity.class);
        ((EditText) text.findViewById(R.id.et_text)).setText(contents);
        return open(text, R.id.tv_create_code, QRResultActivity.class);
    }

    /** Clicks the view and builds the activity that the click started. */
    private static <T extends Activity> T open(Activity from, int clickId, Class<T> cls) {
        from.findViewById(clickId).performClick();
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Idles first so a start posted by the click has happened. getNextStartedActivity consumes
        // the intent, so a second call sees the one after it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), className(next));
        return parcelled(next);
    }

    /** Opens an editor from the result screen, runs the user's steps, taps its save and hands the reply back. */
    private static <T extends Activity> void edit(QRResultActivity result, int toolId, Class<T> cls, Steps<T> steps) throws Exception {
        result.findViewById(toolId).performClick();
        ShadowActivity.IntentForResult req = shadowOf(result).getNextStartedActivityForResult();
        // The class check catches a tool id that opens the wrong editor.
        assertEquals(cls.getName(), className(req.intent));
        T editor = Robolectric.buildActivity(cls, parcelled(req.intent)).setup().get();
        steps.run(editor);
        editor.findViewById(R.id.tv_save).performClick();
        assertTrue(editor.isFinishing());
        // The reply is parcelled as it would be between processes before it reaches the result
        // screen; a null result intent stays null.
        shadowOf(result).receiveResult(req.intent, shadowOf(editor).getResultCode(), parcelled(shadowOf(editor).getResultIntent()));
        // The 100 ms idle lets posted layout and image work run before the caller saves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frames lay the screen out again
    }

    /**
     * Lets the steps be lambdas that throw checked exceptions.
     */
    interface Steps<T> {
        void run(T editor) throws Exception;
    }

    private static void pickSwatch(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measured 1000 px wide with unspecified height so that every swatch is laid out. Without
        // the layout, findViewHolderForAdapterPosition returns null and the click throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted, such as closing the popup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap preview(Activity activity) {
        // The preview must hold a BitmapDrawable; any other drawable throws ClassCastException
        // here.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
    }

    /** Taps save and reads back the picture that landed in the album. */
    private Bitmap save(QRResultActivity result) throws Exception {
        // Counting before the tap lets the check prove exactly one new album entry.
        int before = savedCount();
        result.findViewById(R.id.tv_save_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存到相册", lastToast());
        assertEquals(before + 1, savedCount());
        // Ids are sorted descending so the first row is the newest picture, and its id is appended
        // to the images uri to open it.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media._ID + " DESC");
             InputStream in = app.getContentResolver().openInputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                     .buildUpon().appendPath(moveFirst(c).getString(0)).build())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static Cursor moveFirst(Cursor c) {
        assertTrue(c.moveToFirst());
        return c;
    }

    private int savedCount() {
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            // Counts every image in the store; a null cursor counts as zero.
            return c == null ? 0 : c.getCount();
        }
    }

    private static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return Toasts.latest();
    }

    /** Intents travel parcelled between activities: each side gets its own copy of the extras. */
    private static Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Rewinds to the start before reading; without it, createFromParcel would read past the
        // written data.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private static boolean hasPixel(Bitmap b, int color) {
        // Samples every second row and column, a quarter of the pixels, and matches the full ARGB
        // value exactly.
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                if (b.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    private static boolean hasBluePixel(Bitmap b) {
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                // Blue must exceed red by more than 80. The caption blue has 0xF3 against 0x21 and
                // passes, while the code's red (0x36 against 0xF4) and yellow (0x3B against 0xFF)
                // both fail.
                if ((c & 0xFF) > ((c >> 16) & 0xFF) + 80) return true;
            }
        }
        return false;
    }

    private static int seeThrough(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y += 3) {
            for (int x = 0; x < b.getWidth(); x += 3) {
                // Counts sampled pixels on a 3 px grid whose alpha byte is 0, the fully
                // transparent ones.
                if (b.getPixel(x, y) >>> 24 == 0) n++;
            }
        }
        return n;
    }

    private static int center(Bitmap b) {
        // Row and column are both taken as width / 2.
        return b.getPixel(b.getWidth() / 2, b.getWidth() / 2);
    }

    /** Reads the code the way a scanner sees the picture: over white paper. */
    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // Composites each pixel over white, channel by channel: c' = (c*a + 255*(255-a)) / 255.
        // Worked: a = 0 gives 255 for any c, a = 255 keeps c, and a = 128 with c = 0 gives
        // 255*127/255 = 127.
        for (int i = 0; i < px.length; i++) {
            int a = px[i] >>> 24, r = 0;
            // Shifts 0, 8 and 16 walk blue, green and red; alpha is then forced to fully opaque.
            for (int shift = 0; shift <= 16; shift += 8) {
                int c = (px[i] >> shift) & 0xFF;
                r |= ((c * a + 255 * (255 - a)) / 255) << shift;
            }
            px[i] = 0xFF000000 | r;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, px);
        Map<DecodeHintType, Object> hints = Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // If the global binarizer also finds nothing, its NotFoundException propagates and the
            // calling test fails.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            // big flat blocks of a mid-dark colour read as light to the local binarizer; a global threshold reads them
            return new QRCodeReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
        }
    }
}
