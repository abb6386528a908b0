package app.testing;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The tests' fragment lookup. */
public final class Fragments {

  private Fragments() {
  }

  /** The first fragment of the given type under fm, searching the child managers of added fragments. */
  public static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
      F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }
}
