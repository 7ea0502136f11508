package com.dalveto.jamms_input;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveto.jamms_input.helper.SharedPrefManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens the way a user reaches them, for the tests.
 */
final class AppDriver {
    private AppDriver() {
    }

    /**
     * Forgets the session object of an earlier test, whose context is gone.
     */
    static void newSession() {
        ReflectionHelpers.setStaticField(SharedPrefManager.class, "mInstance", null);
    }

    static void storeUser(String type) {
        newSession();
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).userLogin(new User("worker", "worker@factory.example", "7", type));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks the view and opens the screen that the click started.
     */
    static Activity open(Activity from, int viewId) throws ClassNotFoundException {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Signs in an Admin and opens a Dashboard tile's screen.
     */
    static Activity openTile(int tile) throws ClassNotFoundException {
        storeUser("Admin");
        return open(start(Dashboard.class, new Intent()), tile);
    }

    /**
     * Fills the screen's form, field id then text, and presses Add.
     */
    static void add(Activity screen, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            type(screen, (Integer) fields[i], (String) fields[i + 1]);
        }
        screen.findViewById(R.id.add).performClick();
    }

    static void type(Activity activity, int fieldId, String text) {
        ((TextView) activity.findViewById(fieldId)).setText(text);
    }

    /**
     * The texts of every card in the list, a list of texts a card.
     */
    static List<List<String>> cards(RecyclerView list) {
        idle();
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.findViewHolderForAdapterPosition(i).itemView, texts);
            cards.add(texts);
        }
        return cards;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Hands a swipe of the card at position to the list's ItemTouchHelper, as a finished drag does.
     */
    static void swipe(RecyclerView list, int position, int direction) {
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(list.findViewHolderForAdapterPosition(position), direction);
        idle();
    }

    /**
     * Swipes the card right, lets the editor change one field and hands its answer back.
     */
    static void editInEditor(Activity screen, RecyclerView list, int position, int fieldId, String text) {
        swipe(list, position, ItemTouchHelper.RIGHT);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity editor = start(RollCuttingEditor.class, request);
        type(editor, fieldId, text);
        editor.findViewById(R.id.update).performClick();
        ShadowActivity shadowEditor = shadowOf(editor);
        shadowOf(screen).receiveResult(request, shadowEditor.getResultCode(), shadowEditor.getResultIntent());
    }
}
