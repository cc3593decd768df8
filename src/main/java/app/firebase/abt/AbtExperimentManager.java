/*
 * Keeps the conditional user properties that an AnalyticsConnector holds for one app id in step
 * with a list of experiment maps. Every public call first checks that a connector is present. It
 * then reads the current properties through getExperiments, clears unwanted ones by name through
 * clearExperiment, and hands new ones built by getNewAbtExperiment to the connector. A limit read
 * once from the connector and cached in maxProperties caps how many are kept, and the oldest are
 * dropped first. The WorkerThread methods must be called off the main thread.
 */
package app.firebase.abt;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.abt.AbtException;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@KeepForSdk
public class AbtExperimentManager {

    /**
     * May be null because the constructor accepts anything; ensureAvailable guards every public
     * entry point before this field is used.
     */
    private final AnalyticsConnector analyticsConnector;
    /**
     * Passed on each read from the connector and stamped into field a of every property that
     * getNewAbtExperiment builds.
     */
    private final String appId;

    /**
     * Stays null until the first replaceExperiments call that reaches the adding stage, then is
     * kept for the life of this instance and never refreshed.
     */
    @Nullable
    private Integer maxProperties;

    @KeepForSdk
    public AbtExperimentManager(Context context, AnalyticsConnector analyticsConnector, String appId) {
        this.analyticsConnector = analyticsConnector;
        this.appId = appId;
        this.maxProperties = null;
    }

    @VisibleForTesting
    private final void clearExperiment(String experimentName) {
        // Only the name is given; the two null arguments supply no clear event name and no event
        // parameters.
        this.analyticsConnector.clearConditionalUserProperty(experimentName, null, null);
    }

    private final void clearExperiments(Collection<ConditionalUserProperty> param) {
        // Makes one clear call per entry, keyed by field b, which getNewAbtExperiment fills with
        // the experiment name; an empty collection makes no calls.
        for (ConditionalUserProperty o : param) {
            this.clearExperiment(o.b);
        }
    }

    private final void ensureAvailable() throws AbtException {
        // Turning a missing connector into a checked AbtException gives callers a clear error
        // instead of a NullPointerException at the first connector call.
        if (this.analyticsConnector == null) {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    @WorkerThread
    private final List<ConditionalUserProperty> getExperiments() {
        return this.analyticsConnector.e(this.appId, "");
    }

    @WorkerThread
    @KeepForSdk
    public void clearAllExperiments() throws AbtException {
        // The snapshot is read once, and every property in it is cleared one by one.
        this.ensureAvailable();
        this.clearExperiments(this.getExperiments());
    }

    @WorkerThread
    @KeepForSdk
    public void replaceExperiments(List<Map<String, String>> instanceExps) throws AbtException {
        this.ensureAvailable();
        // The availability check runs first, so a missing connector is reported even when the list
        // is also null.
        if (instanceExps == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        } else {
            // All maps are converted before the connector is touched, so if a conversion throws,
            // nothing has been cleared yet.
            List<ExperimentConverter> exps = new ArrayList<ExperimentConverter>();
            for (Map<String, String> instanceExp : instanceExps) {
                exps.add(ExperimentConverter.fromMap(instanceExp));
            }

            // An empty replacement list means that no experiment is wanted, so everything stored
            // is cleared.
            if (exps.isEmpty()) {
                this.clearAllExperiments();
            } else {
                Set<String> experimentNames = new HashSet<String>();
                for (ExperimentConverter experimentFabric : exps) {
                    experimentNames.add(experimentFabric.getName());
                }

                List<ConditionalUserProperty> existingExperiments = this.getExperiments();
                // Stored names whose experiment is still wanted are left as they are; they are
                // neither cleared nor re-added, even if their other values changed.
                Set<String> expIds = new HashSet<String>();
                List<ConditionalUserProperty> toDeleteExperiments = new ArrayList<ConditionalUserProperty>();
                for (ConditionalUserProperty experiment : existingExperiments) {
                    expIds.add(experiment.b);
                }

                for (ConditionalUserProperty experiment : existingExperiments) {
                    if (!experimentNames.contains(experiment.b)) {
                        toDeleteExperiments.add(experiment);
                    }
                }

                this.clearExperiments(toDeleteExperiments);
                // Entries whose name is not already stored are queued in input order; two entries
                // sharing a new name are both queued.
                List<ExperimentConverter> experimentsToAdd = new ArrayList<ExperimentConverter>();

                for (ExperimentConverter experiment : exps) {
                    if (!expIds.contains(experiment.getName())) {
                        experimentsToAdd.add(experiment);
                    }
                }

                // Read again after the clearing so that the count reflects the deletions; the
                // connector's order is kept, and the head of the deque is treated as the oldest.
                Deque<ConditionalUserProperty> storedExp = new ArrayDeque<ConditionalUserProperty>(this.getExperiments());

                if (this.maxProperties == null) {
                    this.maxProperties = this.analyticsConnector.d(this.appId);
                }

                // Example with a limit of 3, stored A,B,C and wanted B,C,D,E: A is cleared,
                // leaving B,C; D fits, giving B,C,D; E finds 3 stored, so B is polled and cleared,
                // leaving C,D,E.
                for (ExperimentConverter experiment : experimentsToAdd) {
                    // Drop the oldest stored experiments until there is room for a new one
                    while (storedExp.size() >= this.maxProperties) {
                        ConditionalUserProperty oldestExperiment = storedExp.pollFirst();

                        this.clearExperiment(oldestExperiment.b);
                    }

                    ConditionalUserProperty newAbtExperiment = getNewAbtExperiment(this.appId, experiment);

                    this.analyticsConnector.b(newAbtExperiment);
                    // Appending at the tail makes the new property count toward the limit, and it
                    // is the last one chosen for eviction.
                    storedExp.offer(newAbtExperiment);
                }
            }
        }
    }

    /**
     * Copies the converter's name, value, trigger timeout, time to live and expiry into a fresh
     * property tagged with appId.
     */
    private static ConditionalUserProperty getNewAbtExperiment(String appId, ExperimentConverter experiment) {
        ConditionalUserProperty property = new ConditionalUserProperty();

        property.a = appId;
        property.m = experiment.getTriggerTimeout();
        property.b = experiment.getName();
        property.c = experiment.getValue();

        String expId = experiment.getTriggerEventName();
        // A null or empty trigger event name is stored as null, never as an empty string.
        if (TextUtils.isEmpty(expId)) {
            expId = null;
        }

        property.d = expId;
        property.e = experiment.getTimeToLive();
        property.j = experiment.getExpiry();

        return property;
    }
}
