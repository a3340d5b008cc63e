package com.lanbedex.core.android.game.crosswisewar;

import com.lanbedex.core.game.crosswisewar.INation;

/**
 * 国家
 */
public abstract class Nation implements INation
{
}
