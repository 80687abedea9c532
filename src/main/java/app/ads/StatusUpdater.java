/*
 * Refreshes item and slot state in one pass. It reloads flagged items, waits 50 ms, and marks
 * items in state 1 dirty. It then updates the slot holders whose item is in state 0, refreshes the
 * items, and redraws with the alternate or the normal routine.
 */
package app.ads;

import net.branolia.AroundUsefulTrafficinformation.AroundUsefulTrafficinformationActivity;

public class StatusUpdater implements Runnable {
        public final AroundUsefulTrafficinformationActivity activity;

        public StatusUpdater(AroundUsefulTrafficinformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            for (int e = 0; e < 18; ++e) {
                if (activity.itemReloadFlags[e] == 1) {
                    activity.reloadItem(e);
                }
            }
            try {
                // The pause blocks whichever thread runs this; an interrupt just ends it early.
                Thread.sleep(50);
            } catch (InterruptedException ex) {
            }

            for (int k = 0; k < 18; ++k) {
                if (activity.itemStates[k] == 1) {
                    activity.itemDirty[k] = true;
                }
            }

            // a negative item index marks an unused slot
            for (int k = 0; k < 7; ++k) {
                // This skip must come before itemStates is indexed, because a negative item would
                // be out of range.
                if (activity.slotItems[k] < 0) continue;
                if (activity.itemStates[activity.slotItems[k]] == 0 && activity.slotHolders[k] != null) {
                    activity.slotHolders[k].update(k);
                }
            }
            activity.refreshItems();

            if (activity.altRedraw) {
                activity.redrawAlt(true);
            } else {
                activity.redraw(true);
            }
        }
    }
