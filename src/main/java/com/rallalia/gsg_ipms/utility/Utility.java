/*
 * Static helpers that the app's screens call directly; the only state they keep is a pair of weak
 * references to the last busy overlay. Overlays are DialogFragments added by tag through one
 * shared show step, so hideOverlay and showToastOverlay can find and dismiss them later. A message
 * overlay always ends any busy overlay first. Dialogs are built with AlertDialog.Builder or
 * CommonDialogFragment and report choices only through the listener passed in. The date helpers
 * each make a SimpleDateFormat in DATE_FORMAT and the default locale, so shown, parsed and current
 * dates share one form.
 */
package com.rallalia.gsg_ipms.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.LoginApplication;
import com.rallalia.gsg_ipms.adapter1.PRSWorkFlowListAdapter;
import com.rallalia.gsg_ipms.adapter1.VenderComparisionListAdapter;
import com.rallalia.gsg_ipms.adapter1.WorkFlowListAdapter;
import com.rallalia.gsg_ipms.constant.ApiConstant;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AlertEventInterface;
import com.rallalia.gsg_ipms.interfaces.AttachmentEventListner;
import com.rallalia.gsg_ipms.interfaces.SortAlertEventInterface1;
import com.rallalia.gsg_ipms.model.prs.PRSWorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.model.view_rc.RCViewSearchResult2;
import com.rallalia.gsg_ipms.model.view_rc.ViewRCDto;
import com.rallalia.gsg_ipms.model.viewpo.SearchResult;
import com.rallalia.gsg_ipms.model.viewpo.VenderComparisionResultDto;
import com.rallalia.gsg_ipms.model.viewpo.ViewPodto;
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.ui.CommonDialogFragment;
import com.rallalia.gsg_ipms.ui.login.LoginNewActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Helpers shared by the screens: the progress and message overlays, the common dialogs (alert,
 * sort, workflow history, vendor comparison, attachments), date and amount formatting, and a few
 * view and file helpers.
 */
public class Utility {

    /** The form in which dates are picked, shown and parsed. */
    private static final String DATE_FORMAT = "dd/MM/yyyy";
    /**
     * Tags under which the busy and message overlays are added; hideOverlay, showToastOverlay and
     * the tests find the overlays by these exact strings, so renaming one breaks those lookups.
     */
    private static final String TAG_OVERLAY = "overlay";
    private static final String TAG_TOAST_OVERLAY = "toastOverlay";
    /**
     * How long a message overlay stays before it dismisses itself, in milliseconds, unless it is
     * tapped sooner.
     */
    private static final long TOAST_OVERLAY_MILLIS = 2500;
    /**
     * The last busy overlay and the manager it went to, held weakly so a finished screen and its
     * fragments can still be collected; hideOverlay uses them to reach an overlay whose add has
     * not run yet.
     */
    private static WeakReference<DialogFragment> lastOverlay;
    private static WeakReference<FragmentManager> lastOverlayManager;

    public static boolean isConnectingToInternet(Context context) {
        // A null manager counts as offline, and so does having no active network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A tag that differs from call to call: the current time in milliseconds. */
    public static String getUniqueTag() {
        // Two calls within the same millisecond return the same tag, so it only differs between
        // calls spaced apart in time.
        return String.valueOf(new Date().getTime());
    }

    // ----------------------------------------------------------------- overlays

    /** Shows the busy overlay until hideOverlay is called. */
    public static void showOverlay(FragmentManager fm) {
        // Clearing first keeps at most one busy overlay per manager, even when two requests start
        // back to back.
        hideOverlay(fm);
        OverlayFragment overlay = OverlayFragment.newInstance(null, 0);
        lastOverlay = new WeakReference<DialogFragment>(overlay);
        lastOverlayManager = new WeakReference<>(fm);
        show(fm, overlay, TAG_OVERLAY);
    }

    /** Hides the busy overlay, if one is showing; safe to call at any time. */
    public static void hideOverlay(FragmentManager fm) {
        if (fm == null || fm.isDestroyed())
            return;
        // A tag lookup only sees overlays whose add transaction has already run, and
        // commitAllowingStateLoss is not immediate, so an overlay shown moments ago may not be
        // found here.
        Fragment overlay = fm.findFragmentByTag(TAG_OVERLAY);
        if (overlay instanceof DialogFragment)
            ((DialogFragment) overlay).dismissAllowingStateLoss();
        // That case is covered by the remembered overlay. It is dismissed too when it is not the
        // one just found and it went to this same manager, so a hide on another screen's manager
        // leaves it alone.
        DialogFragment pending = lastOverlay == null ? null : lastOverlay.get();
        if (pending != null && pending != overlay && lastOverlayManager.get() == fm)
            pending.dismissAllowingStateLoss();
    }

    /** Ends the busy overlay and shows a message with its icon for a moment. */
    public static void showToastOverlay(FragmentManager fm, String message, int icon) {
        // Any busy overlay is ended first, so the result message replaces the spinner rather than
        // sitting under it.
        hideOverlay(fm);
        if (fm == null || fm.isDestroyed())
            return;
        // Only one message overlay is kept: an earlier one that is still showing is dismissed
        // before the new one is added.
        Fragment old = fm.findFragmentByTag(TAG_TOAST_OVERLAY);
        if (old instanceof DialogFragment)
            ((DialogFragment) old).dismissAllowingStateLoss();
        final OverlayFragment toast = OverlayFragment.newInstance(message, icon);
        show(fm, toast, TAG_TOAST_OVERLAY);
        // The delayed dismissal runs on the main thread after TOAST_OVERLAY_MILLIS. The isAdded
        // check skips it when a tap has already dismissed the message or the fragment was never
        // attached.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toast.isAdded())
                    toast.dismissAllowingStateLoss();
            }
        }, TOAST_OVERLAY_MILLIS);
    }

    private static void show(FragmentManager fm, DialogFragment fragment, String tag) {
        if (fm == null || fm.isDestroyed())
            return;
        // commitAllowingStateLoss lets an overlay be added even after the activity has saved its
        // state, for example when a response arrives while the screen is in the background; such
        // an add may be lost if the activity is later recreated.
        fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    /**
     * The overlay itself: a spinner that blocks the screen, or, with a message, the message and
     * its icon, which a tap dismisses.
     */
    public static class OverlayFragment extends DialogFragment {
        private static final String ARG_MESSAGE = "message";
        private static final String ARG_ICON = "icon";

        /**
         * Message and icon travel in the arguments Bundle, so a recreated fragment rebuilds the
         * same dialog. A null message means the busy spinner, and the icon is then ignored.
         */
        static OverlayFragment newInstance(String message, int icon) {
            OverlayFragment fragment = new OverlayFragment();
            Bundle args = new Bundle();
            args.putString(ARG_MESSAGE, message);
            args.putInt(ARG_ICON, icon);
            fragment.setArguments(args);
            return fragment;
        }

        /** The message shown, null for the busy overlay. */
        public String getMessage() {
            return requireArguments().getString(ARG_MESSAGE);
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            String message = getMessage();
            Dialog dialog = new Dialog(context);
            if (message == null) {
                // Not cancelable: back presses and outside taps leave the spinner up until
                // hideOverlay dismisses it.
                setCancelable(false);
                dialog.setContentView(new ProgressBar(context));
            } else {
                TextView text = new TextView(context);
                text.setText(message);
                text.setGravity(Gravity.CENTER_VERTICAL);
                // 16 dp surrounds the text and half that, 8 dp, separates the icon from the text;
                // at a density of 2.0 these are 32 and 16 pixels.
                int padding = dpToPx(16, context);
                text.setPadding(padding, padding, padding, padding);
                text.setCompoundDrawablePadding(padding / 2);
                // The icon goes on the left; an icon of 0 sets no drawable, so the message then
                // shows alone.
                text.setCompoundDrawablesWithIntrinsicBounds(requireArguments().getInt(ARG_ICON), 0, 0, 0);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                    }
                });
                dialog.setContentView(text);
            }
            return dialog;
        }
    }

    // ----------------------------------------------------------------- dialogs

    /**
     * An alert with one button labelled buttonText (isSingleButton), or with Yes and No. Yes or
     * the single button calls yesListner, No calls nesListner.
     */
    public static void dialogcomon(Context context, String title, String message, boolean isSingleButton,
                                   String buttonText, final AlertEventInterface listener) {
        // The single-button fragment needs a FragmentActivity for its FragmentManager. With any
        // other context isSingleButton is not honoured, and the Yes/No alert below is shown
        // without buttonText.
        if (isSingleButton && context instanceof FragmentActivity) {
            CommonDialogFragment.newInstance(title, message, buttonText, new CommonDialogFragment.CommonDialogListener() {
                @Override
                public void onDialogPositive1Click(DialogFragment dialog) {
                    listener.yesListner();
                }
            }).show(((FragmentActivity) context).getSupportFragmentManager(), "dialogcomon");
            return;
        }
        // Not cancelable, so the user must pick Yes or No and the listener always gets exactly one
        // call; the listener must not be null.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> listener.yesListner())
                .setNegativeButton("No", (dialog, which) -> listener.nesListner())
                .show();
    }

    /**
     * Sort dialog: one of the options is chosen, then Ascending or Descending hands it on with
     * Constant.ASC or Constant.DESC.
     */
    public static void dialogFilter1(Context context, final String[] options, final SortAlertEventInterface1 listener) {
        // A one-element array is used because the lambdas can only capture effectively final
        // locals. It starts at 0 to match the preselected first option, so pressing a button
        // without choosing sorts by options[0]. options must not be empty.
        final int[] checked = {0};
        new AlertDialog.Builder(context)
                .setTitle("Sort by")
                .setSingleChoiceItems(options, 0, (dialog, which) -> checked[0] = which)
                .setPositiveButton("Ascending", (dialog, which) -> listener.OnCheckEdSortListner(options[checked[0]], Constant.ASC))
                .setNegativeButton("Descending", (dialog, which) -> listener.OnCheckEdSortListner(options[checked[0]], Constant.DESC))
                .show();
    }

    public static void dialogWorkFlowHistoryList(Context context, List<WorkFlowHistoryResultDto> list) {
        listDialog(context, "Workflow History", new WorkFlowListAdapter(context, list), list.isEmpty());
    }

    public static void dialogPRSWorkFlowHistoryList(Context context, List<PRSWorkFlowHistoryResultDto> list) {
        listDialog(context, "Workflow History", new PRSWorkFlowListAdapter(context, list), list.isEmpty());
    }

    public static void dialogVenderComparisionList(Context context, List<VenderComparisionResultDto> list) {
        listDialog(context, "Vendor Comparison", new VenderComparisionListAdapter(context, list), list.isEmpty());
    }

    /**
     * The adapter is only used when empty is false; for an empty list the dialog shows a message
     * instead of an empty list. The null listener on Close just dismisses the dialog.
     */
    private static void listDialog(Context context, String title, RecyclerView.Adapter<?> adapter, boolean empty) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setPositiveButton("Close", null);
        if (empty) {
            builder.setMessage("No records found");
        } else {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            builder.setView(recyclerView);
        }
        builder.show();
    }

    /**
     * The documents of a purchase order (podto) or, without one, of a rate contract (rcDto): each
     * attachment opens through onAttachmentEvent with its full URL; the workflow history and, for
     * a purchase order, the vendor comparison are asked for with the record's id and "PO" or "RC".
     */
    public static void dialogAnaxtureAttachment(Context context, ViewPodto podto, ViewRCDto rcDto,
                                                final AttachmentEventListner listener) {
        // A purchase order wins when both records are given, and only the first search result of
        // either record is used. When neither has a result, no dialog is shown.
        final String id;
        final String flag;
        List<String> attachments;
        if (podto != null && podto.getSearchResults() != null && !podto.getSearchResults().isEmpty()) {
            SearchResult po = podto.getSearchResults().get(0);
            id = String.valueOf(po.getEntityId());
            flag = "PO";
            attachments = po.getAttachments();
        } else if (rcDto != null && rcDto.getSearchResults() != null && !rcDto.getSearchResults().isEmpty()) {
            RCViewSearchResult2 rc = rcDto.getSearchResults().get(0);
            id = String.valueOf(rc.getEntityId());
            flag = "RC";
            attachments = rc.getAttachments();
        } else {
            return;
        }
        // A null attachment list is treated as empty, so the dialog still offers the history
        // entries.
        final List<String> paths = attachments == null ? new ArrayList<String>() : attachments;
        final List<String> items = new ArrayList<>();
        for (String path : paths)
            items.add(path.substring(path.lastIndexOf('/') + 1));
        // The item order drives the click handling below: attachments first, then Vendor
        // Comparison for a PO only, then Workflow History last.
        if ("PO".equals(flag))
            items.add("Vendor Comparison");
        items.add("Workflow History");
        new AlertDialog.Builder(context)
                .setTitle("Annexure")
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // With two attachments on a PO, items 0 and 1 are the files, 2 is Vendor
                    // Comparison and 3 is Workflow History. An RC has no comparison entry, so the
                    // else branch is reached only for a PO.
                    if (which < paths.size()) {
                        String[] base = ApiConstant.getURL().split(":");
                        listener.onAttachmentEvent(base[0] + ":" + base[1] + paths.get(which), items.get(which));
                    } else if (which == items.size() - 1) {
                        listener.onViewWorkFlow(id, flag);
                    } else {
                        listener.onVenderComparision(id, flag);
                    }
                })
                .setNegativeButton("Close", null)
                .show();
    }

    // ----------------------------------------------------------------- navigation

    /** Opens the login screen as the only screen left, ending the caller's activity. */
    public static void callLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task before login opens;
        // NEW_TASK also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /** Pops every entry of the activity's back stack. */
    public static void popBackAllStack(Context context) {
        // The context must be a FragmentActivity, or the cast throws.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        // popBackStack is asynchronous, so the count is read once up front and one pop is queued
        // per entry, rather than looping until the stack looks empty.
        for (int i = fm.getBackStackEntryCount(); i > 0; i--)
            fm.popBackStack();
    }

    // ----------------------------------------------------------------- dates and amounts

    /** The date of epoch milliseconds in DATE_FORMAT; "" for null. */
    public static String longToString(Long millis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The date
        // is taken in the default time zone, so the same millis can show a different day on
        // another device.
        return millis == null ? "" : new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date(millis));
    }

    /** Epoch milliseconds of a DATE_FORMAT date; null when the text is null or no such date. */
    public static Long stringTolong(String date) {
        if (date == null)
            return null;
        try {
            // Parsing gives midnight of that day in the default time zone, so
            // stringTolong(longToString(x)) drops the time of day. Trailing characters after a
            // valid date are ignored, because parse reads from the start only.
            return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** Today in DATE_FORMAT. */
    public static String currentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
    }

    /** An amount with thousands separators and two decimals, e.g. 1,234.50. */
    public static String valueSeparater(Number value) {
        // Grouping and decimal symbols come from the default locale; for example, 1234567 becomes
        // 1,234,567.00 in an English locale.
        return new DecimalFormat("#,##0.00").format(value);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A random whole number from min to max, both included. */
    public static int generateRandomNo(int min, int max) {
        // max must be at least min, and the span max - min + 1 must stay a positive int, or
        // nextInt throws. For 1000 to 9999, nextInt(9000) gives 0 to 8999, which is shifted to
        // 1000 to 9999.
        return min + new Random().nextInt(max - min + 1);
    }

    // ----------------------------------------------------------------- views and files

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Keeps digits out of a text field, as for names. */
    public static void removeNumberTextInput(EditText editText) {
        // setFilters replaces any filters the field already had, such as a length limit.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++)
                if (!Character.isDigit(source.charAt(i)))
                    kept.append(source.charAt(i));
            // Returning null accepts the input unchanged; otherwise the digit-free text replaces
            // it, so pasting ab12c enters abc. Character.isDigit also removes digits of other
            // scripts.
            return kept.length() == end - start ? null : kept;
        }});
    }

    /** Sets the font of an asset path (see util.FontSelect) on a text view. */
    public static void setTypeFace(Context context, String fontPath, TextView view) {
        // A new Typeface is loaded from assets on every call, and fontPath must name an existing
        // asset.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
    }

    /** Gives a list its vertical layout. */
    public static void initLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public static int dpToPx(int dp, Context context) {
        // applyDimension scales by the display density, so 16 dp at a density of 2.0 gives 32.0,
        // which rounds to 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** The file name at the end of a path, or the fallback when there is none. */
    public static String getImgFname(String path, String fallback) {
        // A path ending in a slash names a folder, so the fallback is returned instead of an empty
        // name.
        if (path == null || path.endsWith("/") || path.isEmpty())
            return fallback;
        // Without a slash, lastIndexOf gives -1 and the whole path is returned; a/b/c.jpg gives
        // c.jpg.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A new picture file in the app's pictures folder; null when the folder cannot be had. */
    public static File getOutputMediaFile() {
        // This is the app's own pictures folder on external storage. It is null when external
        // storage is unavailable, and it is created on first use.
        File dir = LoginApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs()))
            return null;
        // Only the File object is made and nothing is written here; two calls in the same
        // millisecond name the same file.
        return new File(dir, "IMG_" + getUniqueTag() + ".jpg");
    }
}
