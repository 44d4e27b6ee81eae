// Stand-in for the EJS runtime: a trace that adds the point (x,y) to its plot at each update and clears when the view is reset.
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlTrace extends ControlElement {
  private final XYSeries points = new XYSeries("trace", false, true);
  private final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();

  public void addTo(XYPlot plot) {
    int index = plot.getDatasetCount();
    plot.setDataset(index, new XYSeriesCollection(points));
    plot.setRenderer(index, renderer);
  }

  /** With norepeat, a point equal to the last one is skipped. */
  @Override
  protected void update() {
    super.update();
    double x = number("x", 0), y = number("y", 0);
    int last = points.getItemCount() - 1;
    if (!bool("norepeat", false) || last < 0 || points.getX(last).doubleValue() != x || points.getY(last).doubleValue() != y) points.add(x, y);
  }

  @Override
  protected void initialize() { points.clear(); }

  /** A new point leaves the renderer's style as it is. */
  @Override
  protected void changed(String property, Object value) {
    if (property.equals("x") || property.equals("y")) return;
    boolean connected = bool("connected", true);
    renderer.setSeriesLinesVisible(0, connected);
    renderer.setSeriesShapesVisible(0, !connected);
    renderer.setSeriesPaint(0, color("color", Color.BLACK));
    renderer.setSeriesStroke(0, new BasicStroke((float) number("stroke", 1)));
  }
}
