// Stand-in for the EJS runtime: a plotting panel, handed on to JFreeChart, that shows its traces.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.displayejs.ControlTrace;

public class ControlPlottingPanel extends ControlElement {
  private final JFreeChart chart = ChartFactory.createXYLineChart(null, null, null, null, PlotOrientation.VERTICAL, false, false, false);
  private final ChartPanel panel = new ChartPanel(chart);

  @Override
  public Component getVisual() { return panel; }

  /**
   * Any child that is not a ControlTrace fails the cast here, unlike EJS, whose plotting panel
   * also holds other drawables such as particles and arrows.
   */
  @Override
  protected void add(ControlElement child) { ((ControlTrace) child).addTo(chart.getXYPlot()); }

  @Override
  protected void changed(String property, Object value) {
    XYPlot plot = chart.getXYPlot();
    String text = value.toString();
    if (property.equals("title")) chart.setTitle(text);
    if (property.equals("titleX")) plot.getDomainAxis().setLabel(text);
    if (property.equals("titleY")) plot.getRangeAxis().setLabel(text);
    if (property.equals("autoscaleX")) plot.getDomainAxis().setAutoRange(Boolean.parseBoolean(text));
    if (property.equals("autoscaleY")) plot.getRangeAxis().setAutoRange(Boolean.parseBoolean(text));
  }
}
