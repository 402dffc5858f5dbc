/*
 * Keeps a list of the app's live activities, guarded by a lock. It adds an activity when it is
 * created and drops it when it is destroyed, through application lifecycle callbacks.
 * Companion.install builds a tracker from the Application and registers it, so only activities
 * created after that call are tracked. findCurrentActivity compares the list with the top-activity
 * class name of the first app task reported by ActivityManager. forEachActivity runs an action
 * over every tracked activity. Every read and write of the list holds the lock object, so a
 * callback never changes the list while a loop walks it.
 */
package app.sessionstop;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   /**
    * Static entry point whose install method creates and registers a tracker in one step.
    */
   public static final ActivityTracker.Companion Companion = new ActivityTracker.Companion((DefaultConstructorMarker)null);
   private final ActivityManager activityManager;
   /**
    * Activities in creation order. Read or write it only while holding lock.
    */
   private final List<Activity> activities;
   private final Object lock;

   public ActivityTracker(ActivityManager activityManager) {
      Intrinsics.checkNotNullParameter(activityManager, "activityManager");
      this.activityManager = activityManager;
      this.activities = new ArrayList<>();
      this.lock = new Object();
   }

   /**
    * Resolves ActivityManager from the given context before delegating. It throws
    * IllegalStateException when the service is unavailable.
    */
   public ActivityTracker(Context context) {
      this(locateActivityManager(context));
   }

   // Resolves the system ActivityManager, failing if it is not available
   private static final ActivityManager locateActivityManager(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ActivityManager manager = ContextCompat.getSystemService(context, ActivityManager.class);
      if (manager == null) {
         throw new IllegalStateException("Could not locate ActivityManager");
      }
      return manager;
   }

   // Class name of the top activity of the app task picked from the task list, or null
   private final String getTopActivityName() {
      // Only the first app task is used. A missing task, task info or top activity yields null
      // instead of throwing.
      List<ActivityManager.AppTask> appTasks = this.activityManager.getAppTasks();
      Intrinsics.checkNotNullExpressionValue(appTasks, "activityManager.appTasks");
      ActivityManager.AppTask task = CollectionsKt.firstOrNull(appTasks);
      String name = null;
      if (task != null) {
         ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
         if (taskInfo != null) {
            ComponentName topActivity = taskInfo.topActivity;
            if (topActivity != null) {
               name = topActivity.getClassName();
            }
         }
      }

      return name;
   }

   public final void forEachActivity(Function1<? super Activity, Unit> action) {
      Intrinsics.checkNotNullParameter(action, "action");
      // The action runs while the lock is held, so creation and destruction callbacks block until
      // the whole loop finishes.
      synchronized (this.lock) {
         Iterator<Activity> iterator = this.activities.iterator();
         while (iterator.hasNext()) {
            action.invoke(iterator.next());
         }
      }
   }

   public final Activity findCurrentActivity() {
      synchronized (this.lock) {
         Iterator<Activity> iterator = this.activities.iterator();

         while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // The top name is fetched again for each element and compared with getLocalClassName.
            // The first match wins; an empty list, a null top name or no match returns null.
            if (Intrinsics.areEqual(activity.getLocalClassName(), this.getTopActivityName())) {
               return activity;
            }
         }
      }

      return null;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      synchronized (this.lock) {
         // add appends without checking, so the same instance reported twice would appear twice.
         this.activities.add(activity);
      }
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      synchronized (this.lock) {
         // remove drops only the first equal entry; an untracked activity leaves the list
         // unchanged.
         this.activities.remove(activity);
      }
   }

   /**
    * The remaining lifecycle callbacks only check their parameters; pausing, resuming, starting,
    * stopping and saving state do not change the list.
    */
   @Override
   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The Application is passed as the Context to the secondary constructor. Registration
       * happens before the tracker is returned, so the caller always gets a tracker that is
       * already receiving callbacks.
       */
      public final ActivityTracker install(Application application) {
         Intrinsics.checkNotNullParameter(application, "application");
         ActivityTracker tracker = new ActivityTracker(application);
         application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)tracker);
         return tracker;
      }
   }
}
