/*
 * Declares a public subclass of AbstractBlockData whose empty body adds no members.
 */
package com.quariro.kernel.blocks;

public class BD_5x7
extends AbstractBlockData
{
}
