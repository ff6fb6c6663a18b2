/*
 * Base activity that keeps itself in context once onCreate runs and gives subclasses two one-call
 * fragment helpers, add and replace, each committing its own transaction.
 */
package com.eldavel.moudle;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** Base of the app's screens: keeps the activity as {@link #context} and hosts fragments. */
public class BaseMyActivity extends AppCompatActivity {

    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context stays null until this line runs, so subclasses must call super.onCreate before
        // using it.
        context = this;
    }

    /** Adds the fragment to the container view. */
    protected void addFragment(Fragment fragment, @IdRes int containerId) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .commit();
    }

    /** Puts the fragment in the container view in place of the one shown there. */
    protected void loadFragment(Fragment fragment, @IdRes int containerId) {
        // replace removes every fragment added to that container, not only the topmost, before
        // adding the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
