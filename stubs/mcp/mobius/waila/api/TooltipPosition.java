// Stand-in for Hwyla's tooltip sections.
package mcp.mobius.waila.api;

public enum TooltipPosition {
    BODY
}
