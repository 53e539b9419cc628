/*
 * Orders activity transitions by activity type, then by transition type, both ascending. If either
 * argument is null, checkNotNull throws before any field is read.
 */
package app.location;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator<ActivityTransition> {
  @Override
  public int compare(ActivityTransition lhs, ActivityTransition rhs) {
    ActivityTransition lhs2 = lhs;
    ActivityTransition rhs2 = rhs;
    Preconditions.checkNotNull(lhs2);
    Preconditions.checkNotNull(rhs2);
    int activityType = lhs2.getActivityType();
    int activityType2 = rhs2.getActivityType();
    // Comparing explicitly instead of subtracting keeps the result to -1, 0 or 1. For example,
    // activity types 3 and 7 give -1, and equal activity types with transition types 1 and 0 give
    // 1.
    if (activityType != activityType2) {
      if (activityType < activityType2) {
        return -1;
      }
      return 1;
    }
    int transitionType = lhs2.getTransitionType();
    int transitionType2 = rhs2.getTransitionType();
    return transitionType == transitionType2 ? 0 : transitionType >= transitionType2 ? 1 : -1;
  }
}
