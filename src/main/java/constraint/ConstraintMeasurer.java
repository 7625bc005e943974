/*
 * Measures single widgets and lays out a container for a constraint layout. measure copies a
 * widget's behaviors and size into one shared MeasureState and lets the Measurer fill in width,
 * height and baseline. It then writes these back to the widget and reports whether another measure
 * is needed. layoutContainer resizes the root while keeping its minimum sizes, and
 * collectMatchConstraintWidgets gathers match-constraint children and flags the dependency graph
 * for a rebuild.
 */
package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import widgets.Widget;
import widgets.WidgetContainer;

public final class ConstraintMeasurer {
    public final ArrayList<Widget> matchConstraintWidgets = new ArrayList<>();
    public WidgetContainer container;
    /**
     * One instance is reused for every call; each measure overwrites both its inputs and the
     * measurer's outputs.
     */
    public MeasureState measureState = new MeasureState();

    public static final class MeasureState {
        public int baseline;
        public int height;
        public boolean hasBaseline;
        public int horizontalBehavior;
        public int layoutPass;
        public int measuredHeight;
        public int measuredWidth;
        public boolean measureNeeded;
        public int verticalBehavior;
        public int width;
    }

    public interface Measurer {
    }

    public ConstraintMeasurer(WidgetContainer container) {
        this.container = container;
    }

    public final boolean measure(int pass, Widget widget, Measurer measurer) {
        boolean hasBaseline;
        this.measureState.horizontalBehavior = widget.dimensionBehaviors[0];
        this.measureState.verticalBehavior = widget.dimensionBehaviors[1];
        this.measureState.measuredWidth = widget.getWidth();
        this.measureState.measuredHeight = widget.getHeight();
        this.measureState.measureNeeded = false;
        this.measureState.layoutPass = pass;
        boolean horizontalMatchConstraint = this.measureState.horizontalBehavior == 3;
        boolean verticalMatchConstraint = this.measureState.verticalBehavior == 3;
        boolean horizontalUsesRatio = horizontalMatchConstraint && widget.dimensionRatio > 0.0f;
        boolean verticalUsesRatio = verticalMatchConstraint && widget.dimensionRatio > 0.0f;
        // A ratio-driven dimension whose default is 4 is passed to the measurer as behavior 1. For
        // example, width behavior 3 with ratio 1.5 and default 4 gives horizontalBehavior 1.
        if (horizontalUsesRatio && widget.matchConstraintDefault[0] == 4) {
            this.measureState.horizontalBehavior = 1;
        }
        if (verticalUsesRatio && widget.matchConstraintDefault[1] == 4) {
            this.measureState.verticalBehavior = 1;
        }
        ((ConstraintLayout.b_2) measurer).b(widget, this.measureState);
        widget.setWidth(this.measureState.width);
        widget.setHeight(this.measureState.height);
        widget.hasBaseline = this.measureState.hasBaseline;
        widget.baselineDistance = this.measureState.baseline;
        // The baseline flag is recomputed from the distance and overrides the measurer's
        // hasBaseline copied above; a distance of 0 or less means no baseline.
        if (this.measureState.baseline <= 0) {
            hasBaseline = false;
        } else {
            hasBaseline = true;
        }
        widget.hasBaseline = hasBaseline;
        this.measureState.layoutPass = 0;
        return this.measureState.measureNeeded;
    }

    public final void layoutContainer(WidgetContainer root, int optimizationLevel, int widthMode, int heightMode) {
        // The minimum sizes are saved and zeroed while widthMode and heightMode are set as the
        // size, then restored with negatives clamped to 0 (saved -5 becomes 0, 40 stays 40).
        int curWidth = root.minWidth;
        int curHeight = root.minHeight;
        root.minWidth = 0;
        root.minHeight = 0;
        root.setWidth(widthMode);
        root.setHeight(heightMode);
        if (curWidth < 0) {
            root.minWidth = 0;
        } else {
            root.minWidth = curWidth;
        }
        if (curHeight < 0) {
            root.minHeight = 0;
        } else {
            root.minHeight = curHeight;
        }
        // Layout runs on this measurer's own container, which need not be root.
        this.container.optimizationLevel = optimizationLevel;
        this.container.layout();
    }

    public final void collectMatchConstraintWidgets(WidgetContainer root) {
        this.matchConstraintWidgets.clear();
        int len = root.children.size();
        for (int i = 0; i < len; i++) {
            Widget widget = root.children.get(i);
            int[] behaviors = widget.dimensionBehaviors;
            // A child is collected if either axis has behavior 3. The list is cleared first, so
            // results never build up across calls.
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                this.matchConstraintWidgets.add(widget);
            }
        }
        root.dependencyGraph.needsRebuild = true;
    }
}
