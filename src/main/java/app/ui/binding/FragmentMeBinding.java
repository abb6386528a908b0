/*
 * Binds the "me" fragment layout, whose root is a DrawerLayout, and nests two further bindings for
 * its content and menu views. bind looks up content, content_frame, menu_frame and menus in that
 * order. It builds the MainMeContentBinding and NavMeBinding as soon as each of their views is
 * found. The drawer field is the root itself, not a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FragmentMeBinding implements ViewBinding {
    private final @NonNull
    DrawerLayout rootView;

    /**
     * Nested binding built from the view with id content, so callers reach the content children
     * through it.
     */
    public final @NonNull
    MainMeContentBinding content;

    public final @NonNull
    FrameLayout contentFrame;

    /**
     * The same object as rootView, cast from the root, because the root is the drawer.
     */
    public final @NonNull
    DrawerLayout drawer;

    public final @NonNull
    FrameLayout menuFrame;

    /**
     * Nested binding created by NavMeBinding.bind from the view with id menus.
     */
    public final @NonNull
    NavMeBinding menus;

    private FragmentMeBinding(@NonNull DrawerLayout rootView,
                              @NonNull MainMeContentBinding content,
                              @NonNull FrameLayout contentFrame,
                              @NonNull DrawerLayout drawer,
                              @NonNull FrameLayout menuFrame,
                              @NonNull NavMeBinding menus) {
        this.rootView = rootView;
        this.content = content;
        this.contentFrame = contentFrame;
        this.drawer = drawer;
        this.menuFrame = menuFrame;
        this.menus = menus;
    }

    @Override
    public @NonNull
    DrawerLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull
    FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                              boolean attachToParent) {
        // The parent only supplies layout params; attaching follows separately and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    FragmentMeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        // Nested binds run in the middle of the sequence. MainMeContentBinding.bind therefore runs
        // before content_frame is checked, while NavMeBinding.bind runs last, after every
        // FrameLayout is found.
        missingId:
        {
            id = R.id.content;
            View content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            MainMeContentBinding binding_content = MainMeContentBinding.bind(content);

            id = R.id.content_frame;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            // A cast, not a lookup, so this step cannot reach the missing-id path; a root that is
            // not a DrawerLayout throws ClassCastException here.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.menu_frame;
            FrameLayout menuFrame = rootView.findViewById(id);
            if (menuFrame == null) {
                break missingId;
            }

            id = R.id.menus;
            View menus = rootView.findViewById(id);
            if (menus == null) {
                break missingId;
            }
            NavMeBinding binding_menus = NavMeBinding.bind(menus);

            return new FragmentMeBinding((DrawerLayout) rootView, binding_content, contentFrame,
                    drawer, menuFrame, binding_menus);
        }
        // The id still holds the lookup that returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
