/*
 * Drives the launcher activity under Robolectric: it turns the pager to a page, clicks that page's
 * buttons by id, and checks the text of its code and value fields and the toasts raised by refused
 * input. Page 0 is the SMD decoder, which writes its code to result2 and its value to result1.
 * Page 1 is the EIA-96 decoder, which uses inDato and outDato. Each test starts from a freshly
 * set-up activity, so key presses carry over only within one test, and several tests press the
 * clear key between codes.
 */
package cris.aege.crisar.smdresistorcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the launcher activity and presses the keys of its two pages as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, resume and visible, so the pager has attached its fragments
        // before any test looks for them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Turns the pager to the page and returns that page's view. */
    private View page(int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Picks the fragment by type: for position 0 the InterfazUno, for any other position
            // the first fragment that is not an InterfazUno.
            if (f instanceof InterfazUno == (position == 0)) {
                return f.getView();
            }
        }
        // Reached only when the fragment manager holds no fragment of the wanted type.
        throw new AssertionError("no page " + position);
    }

    /**
     * Clicks the ids in order as successive key presses; performClick runs the listener at once,
     * so the fields are current when it returns.
     */
    private static void press(View page, int... keys) {
        for (int key : keys) {
            page.findViewById(key).performClick();
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void assertShows(View page, int codeField, String code, int valueField, String value) {
        assertEquals(code, text(page, codeField));
        assertEquals(value, text(page, valueField));
    }

    @Test
    public void smdDecodesDigitAndLetterCodes() {
        View smd = page(0);
        press(smd, R.id.btn4, R.id.btn7, R.id.btn2);
        // Digits 4 and 7 with multiplier digit 2 give 47 × 10² = 4700 Ω, shown as 4.7 KΩ.
        assertShows(smd, R.id.result2, "472", R.id.result1, "4.7 KΩ");
        press(smd, R.id.btnBorr, R.id.btn4, R.id.btnK, R.id.btn7);
        assertShows(smd, R.id.result2, "4K7", R.id.result1, "4.7 KΩ");
    }

    @Test
    public void smdDecodesFourDigitAndRCodes() {
        View smd = page(0);
        press(smd, R.id.btn1, R.id.btn0, R.id.btn0, R.id.btn2);
        assertShows(smd, R.id.result2, "1002", R.id.result1, "10 KΩ");
        press(smd, R.id.btnBorr, R.id.btnR, R.id.btn4, R.id.btn7);
        // R marks the decimal point, so R47 is 0.47 Ω, shown as 470 mΩ.
        assertShows(smd, R.id.result2, "R47", R.id.result1, "470 mΩ");
        press(smd, R.id.btnBorr, R.id.btn4, R.id.btnR, R.id.btn7);
        assertShows(smd, R.id.result2, "4R7", R.id.result1, "4.7 Ω");
    }

    @Test
    public void smdLetterKeysStayDisabledWhileTheCodeHoldsALetter() {
        View smd = page(0);
        press(smd, R.id.btn4, R.id.btnK, R.id.btn7);
        assertFalse(smd.findViewById(R.id.btnK).isEnabled());
        assertFalse(smd.findViewById(R.id.btnM).isEnabled());
        assertFalse(smd.findViewById(R.id.btnR).isEnabled());
        press(smd, R.id.btnBorr);
        assertTrue(smd.findViewById(R.id.btnK).isEnabled());
        assertTrue(smd.findViewById(R.id.btnM).isEnabled());
        assertTrue(smd.findViewById(R.id.btnR).isEnabled());
    }

    @Test
    public void smdBackDropsTheFourthCharacterFromTheValue() {
        View smd = page(0);
        // The key 5 makes the code 4K75; the back key removes it, so code and value return to
        // those of 4K7.
        press(smd, R.id.btn4, R.id.btnK, R.id.btn7, R.id.btn5, R.id.btnAtr);
        assertShows(smd, R.id.result2, "4K7", R.id.result1, "4.7 KΩ");
    }

    @Test
    public void smdBackOnAnEmptyCodeLeavesTheNextCodeWhole() {
        View smd = page(0);
        // A back press on an empty code must not swallow a later character.
        press(smd, R.id.btnAtr, R.id.btn4, R.id.btn7, R.id.btn2);
        assertShows(smd, R.id.result2, "472", R.id.result1, "4.7 KΩ");
    }

    @Test
    public void smdLetterCodesKeepTheirHundredths() {
        View smd = page(0);
        press(smd, R.id.btn3, R.id.btn2, R.id.btnR, R.id.btn3);
        assertEquals("32.3 Ω", text(smd, R.id.result1));
        press(smd, R.id.btnBorr, R.id.btn2, R.id.btnR, R.id.btn0, R.id.btn1);
        assertEquals("2.01 Ω", text(smd, R.id.result1));
        press(smd, R.id.btnBorr, R.id.btn8, R.id.btnK, R.id.btn1, R.id.btn1);
        assertEquals("8.11 KΩ", text(smd, R.id.result1));
    }

    @Test
    public void eiaDecodesCodeAndLetter() {
        View eia = page(1);
        press(eia, R.id.btn6, R.id.btn8, R.id.btnC);
        // Code 68 with letter C gives 49.9 KΩ. The next letter replaces the current one, and new
        // digits after a letter start a fresh code, as 96Z shows.
        assertShows(eia, R.id.inDato, "68C", R.id.outDato, "49.9 KΩ");
        press(eia, R.id.btnA);
        assertShows(eia, R.id.inDato, "68A", R.id.outDato, "499 Ω");
        press(eia, R.id.btn9, R.id.btn6, R.id.btnZ);
        assertShows(eia, R.id.inDato, "96Z", R.id.outDato, "976 mΩ");
    }

    @Test
    public void eiaRefusesOutOfRangeCodesAndKeysOutOfTurn() {
        View eia = page(1);
        // 97 lies outside the 01–96 table, so it is refused with a toast and the code field is
        // emptied.
        press(eia, R.id.btn9, R.id.btn7);
        assertEquals("Valor fuera de rango. Introducir valores 01-96", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(eia, R.id.inDato));
        // A letter with no digits before it is refused with the men message; a third digit is
        // refused with mensa, and the field keeps 68.
        press(eia, R.id.btnC);
        assertEquals(activity.getString(R.string.men), ShadowToast.getTextOfLatestToast());
        press(eia, R.id.btn6, R.id.btn8, R.id.btn1);
        assertEquals(activity.getString(R.string.mensa), ShadowToast.getTextOfLatestToast());
        assertEquals("68", text(eia, R.id.inDato));
    }

    @Test
    public void eiaBackKeepsTheDigitsAndLeavesTheValueEmpty() {
        View eia = page(1);
        // Back removes only the letter and blanks the value; further presses remove B, 8 and 6 one
        // at a time.
        press(eia, R.id.btn6, R.id.btn8, R.id.btnC, R.id.btnAtr);
        assertShows(eia, R.id.inDato, "68", R.id.outDato, "");
        press(eia, R.id.btnB);
        assertShows(eia, R.id.inDato, "68B", R.id.outDato, "4.99 KΩ");
        press(eia, R.id.btnAtr, R.id.btnAtr, R.id.btnAtr);
        assertShows(eia, R.id.inDato, "", R.id.outDato, "");
    }

    @Test
    public void clearEmptiesBothFieldsOnEachPage() {
        View smd = page(0);
        press(smd, R.id.btn4, R.id.btn7, R.id.btn2, R.id.btnBorr);
        assertShows(smd, R.id.result2, "", R.id.result1, "");
        View eia = page(1);
        // The EIA page clears with btnDel, while the SMD page uses btnBorr.
        press(eia, R.id.btn6, R.id.btn8, R.id.btnC, R.id.btnDel);
        assertShows(eia, R.id.inDato, "", R.id.outDato, "");
    }
}
