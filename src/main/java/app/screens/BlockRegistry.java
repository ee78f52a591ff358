/*
 * Builds a fixed table of 600 block-data objects, indexes it by class and by the selection screen
 * that lists each block, and turns a table index into a fresh SaveState. The constructor fills
 * blockDatas, derives blockDataIndexByClass from it, then reads each numbered BlockSelectionScreen
 * class by reflection to fill blockSelectionScreenIndexByBlockDataIndex, so GameConfig.instance
 * must exist first. bindAssets must run before any sprite, sound or particle id is read; until
 * then the registry's id fields hold -1. getBlockState shares one toggle across calls, so its
 * results depend on call order. Two static helpers create started steam and flame particle effects
 * from GameApp.instance's asset cache.
 */
package app.screens;

import com.quariro.kernel.blocks.AbstractBlockData;
import com.quariro.kernel.blocks.BD_10x1;
import com.quariro.kernel.blocks.BD_10x10;
import com.quariro.kernel.blocks.BD_10x11;
import com.quariro.kernel.blocks.BD_10x12;
import com.quariro.kernel.blocks.BD_10x13;
import com.quariro.kernel.blocks.BD_10x14;
import com.quariro.kernel.blocks.BD_10x15;
import com.quariro.kernel.blocks.BD_10x16;
import com.quariro.kernel.blocks.BD_10x17;
import com.quariro.kernel.blocks.BD_10x18;
import com.quariro.kernel.blocks.BD_10x19;
import com.quariro.kernel.blocks.BD_10x2;
import com.quariro.kernel.blocks.BD_10x20;
import com.quariro.kernel.blocks.BD_10x21;
import com.quariro.kernel.blocks.BD_10x22;
import com.quariro.kernel.blocks.BD_10x23;
import com.quariro.kernel.blocks.BD_10x24;
import com.quariro.kernel.blocks.BD_10x25;
import com.quariro.kernel.blocks.BD_10x26;
import com.quariro.kernel.blocks.BD_10x27;
import com.quariro.kernel.blocks.BD_10x28;
import com.quariro.kernel.blocks.BD_10x29;
import com.quariro.kernel.blocks.BD_10x3;
import com.quariro.kernel.blocks.BD_10x30;
import com.quariro.kernel.blocks.BD_10x31;
import com.quariro.kernel.blocks.BD_10x32;
import com.quariro.kernel.blocks.BD_10x33;
import com.quariro.kernel.blocks.BD_10x34;
import com.quariro.kernel.blocks.BD_10x35;
import com.quariro.kernel.blocks.BD_10x36;
import com.quariro.kernel.blocks.BD_10x37;
import com.quariro.kernel.blocks.BD_10x38;
import com.quariro.kernel.blocks.BD_10x39;
import com.quariro.kernel.blocks.BD_10x4;
import com.quariro.kernel.blocks.BD_10x40;
import com.quariro.kernel.blocks.BD_10x41;
import com.quariro.kernel.blocks.BD_10x42;
import com.quariro.kernel.blocks.BD_10x43;
import com.quariro.kernel.blocks.BD_10x44;
import com.quariro.kernel.blocks.BD_10x45;
import com.quariro.kernel.blocks.BD_10x46;
import com.quariro.kernel.blocks.BD_10x47;
import com.quariro.kernel.blocks.BD_10x48;
import com.quariro.kernel.blocks.BD_10x49;
import com.quariro.kernel.blocks.BD_10x5;
import com.quariro.kernel.blocks.BD_10x50;
import com.quariro.kernel.blocks.BD_10x51;
import com.quariro.kernel.blocks.BD_10x52;
import com.quariro.kernel.blocks.BD_10x53;
import com.quariro.kernel.blocks.BD_10x54;
import com.quariro.kernel.blocks.BD_10x55;
import com.quariro.kernel.blocks.BD_10x56;
import com.quariro.kernel.blocks.BD_10x57;
import com.quariro.kernel.blocks.BD_10x58;
import com.quariro.kernel.blocks.BD_10x59;
import com.quariro.kernel.blocks.BD_10x6;
import com.quariro.kernel.blocks.BD_10x60;
import com.quariro.kernel.blocks.BD_10x7;
import com.quariro.kernel.blocks.BD_10x8;
import com.quariro.kernel.blocks.BD_10x9;
import com.quariro.kernel.blocks.BD_1x1;
import com.quariro.kernel.blocks.BD_1x10;
import com.quariro.kernel.blocks.BD_1x11;
import com.quariro.kernel.blocks.BD_1x12;
import com.quariro.kernel.blocks.BD_1x13;
import com.quariro.kernel.blocks.BD_1x14;
import com.quariro.kernel.blocks.BD_1x15;
import com.quariro.kernel.blocks.BD_1x16;
import com.quariro.kernel.blocks.BD_1x17;
import com.quariro.kernel.blocks.BD_1x18;
import com.quariro.kernel.blocks.BD_1x19;
import com.quariro.kernel.blocks.BD_1x2;
import com.quariro.kernel.blocks.BD_1x20;
import com.quariro.kernel.blocks.BD_1x21;
import com.quariro.kernel.blocks.BD_1x22;
import com.quariro.kernel.blocks.BD_1x23;
import com.quariro.kernel.blocks.BD_1x24;
import com.quariro.kernel.blocks.BD_1x25;
import com.quariro.kernel.blocks.BD_1x26;
import com.quariro.kernel.blocks.BD_1x27;
import com.quariro.kernel.blocks.BD_1x28;
import com.quariro.kernel.blocks.BD_1x29;
import com.quariro.kernel.blocks.BD_1x3;
import com.quariro.kernel.blocks.BD_1x30;
import com.quariro.kernel.blocks.BD_1x31;
import com.quariro.kernel.blocks.BD_1x32;
import com.quariro.kernel.blocks.BD_1x33;
import com.quariro.kernel.blocks.BD_1x34;
import com.quariro.kernel.blocks.BD_1x35;
import com.quariro.kernel.blocks.BD_1x36;
import com.quariro.kernel.blocks.BD_1x37;
import com.quariro.kernel.blocks.BD_1x38;
import com.quariro.kernel.blocks.BD_1x39;
import com.quariro.kernel.blocks.BD_1x4;
import com.quariro.kernel.blocks.BD_1x40;
import com.quariro.kernel.blocks.BD_1x41;
import com.quariro.kernel.blocks.BD_1x42;
import com.quariro.kernel.blocks.BD_1x43;
import com.quariro.kernel.blocks.BD_1x44;
import com.quariro.kernel.blocks.BD_1x45;
import com.quariro.kernel.blocks.BD_1x46;
import com.quariro.kernel.blocks.BD_1x47;
import com.quariro.kernel.blocks.BD_1x48;
import com.quariro.kernel.blocks.BD_1x49;
import com.quariro.kernel.blocks.BD_1x5;
import com.quariro.kernel.blocks.BD_1x50;
import com.quariro.kernel.blocks.BD_1x51;
import com.quariro.kernel.blocks.BD_1x52;
import com.quariro.kernel.blocks.BD_1x53;
import com.quariro.kernel.blocks.BD_1x54;
import com.quariro.kernel.blocks.BD_1x55;
import com.quariro.kernel.blocks.BD_1x56;
import com.quariro.kernel.blocks.BD_1x57;
import com.quariro.kernel.blocks.BD_1x58;
import com.quariro.kernel.blocks.BD_1x59;
import com.quariro.kernel.blocks.BD_1x6;
import com.quariro.kernel.blocks.BD_1x60;
import com.quariro.kernel.blocks.BD_1x7;
import com.quariro.kernel.blocks.BD_1x8;
import com.quariro.kernel.blocks.BD_1x9;
import com.quariro.kernel.blocks.BD_2x1;
import com.quariro.kernel.blocks.BD_2x10;
import com.quariro.kernel.blocks.BD_2x11;
import com.quariro.kernel.blocks.BD_2x12;
import com.quariro.kernel.blocks.BD_2x13;
import com.quariro.kernel.blocks.BD_2x14;
import com.quariro.kernel.blocks.BD_2x15;
import com.quariro.kernel.blocks.BD_2x16;
import com.quariro.kernel.blocks.BD_2x17;
import com.quariro.kernel.blocks.BD_2x18;
import com.quariro.kernel.blocks.BD_2x19;
import com.quariro.kernel.blocks.BD_2x2;
import com.quariro.kernel.blocks.BD_2x20;
import com.quariro.kernel.blocks.BD_2x21;
import com.quariro.kernel.blocks.BD_2x22;
import com.quariro.kernel.blocks.BD_2x23;
import com.quariro.kernel.blocks.BD_2x24;
import com.quariro.kernel.blocks.BD_2x25;
import com.quariro.kernel.blocks.BD_2x26;
import com.quariro.kernel.blocks.BD_2x27;
import com.quariro.kernel.blocks.BD_2x28;
import com.quariro.kernel.blocks.BD_2x29;
import com.quariro.kernel.blocks.BD_2x3;
import com.quariro.kernel.blocks.BD_2x30;
import com.quariro.kernel.blocks.BD_2x31;
import com.quariro.kernel.blocks.BD_2x32;
import com.quariro.kernel.blocks.BD_2x33;
import com.quariro.kernel.blocks.BD_2x34;
import com.quariro.kernel.blocks.BD_2x35;
import com.quariro.kernel.blocks.BD_2x36;
import com.quariro.kernel.blocks.BD_2x37;
import com.quariro.kernel.blocks.BD_2x38;
import com.quariro.kernel.blocks.BD_2x39;
import com.quariro.kernel.blocks.BD_2x4;
import com.quariro.kernel.blocks.BD_2x40;
import com.quariro.kernel.blocks.BD_2x41;
import com.quariro.kernel.blocks.BD_2x42;
import com.quariro.kernel.blocks.BD_2x43;
import com.quariro.kernel.blocks.BD_2x44;
import com.quariro.kernel.blocks.BD_2x45;
import com.quariro.kernel.blocks.BD_2x46;
import com.quariro.kernel.blocks.BD_2x47;
import com.quariro.kernel.blocks.BD_2x48;
import com.quariro.kernel.blocks.BD_2x49;
import com.quariro.kernel.blocks.BD_2x5;
import com.quariro.kernel.blocks.BD_2x50;
import com.quariro.kernel.blocks.BD_2x51;
import com.quariro.kernel.blocks.BD_2x52;
import com.quariro.kernel.blocks.BD_2x53;
import com.quariro.kernel.blocks.BD_2x54;
import com.quariro.kernel.blocks.BD_2x55;
import com.quariro.kernel.blocks.BD_2x56;
import com.quariro.kernel.blocks.BD_2x57;
import com.quariro.kernel.blocks.BD_2x58;
import com.quariro.kernel.blocks.BD_2x59;
import com.quariro.kernel.blocks.BD_2x6;
import com.quariro.kernel.blocks.BD_2x60;
import com.quariro.kernel.blocks.BD_2x7;
import com.quariro.kernel.blocks.BD_2x8;
import com.quariro.kernel.blocks.BD_2x9;
import com.quariro.kernel.blocks.BD_3x1;
import com.quariro.kernel.blocks.BD_3x10;
import com.quariro.kernel.blocks.BD_3x11;
import com.quariro.kernel.blocks.BD_3x12;
import com.quariro.kernel.blocks.BD_3x13;
import com.quariro.kernel.blocks.BD_3x14;
import com.quariro.kernel.blocks.BD_3x15;
import com.quariro.kernel.blocks.BD_3x16;
import com.quariro.kernel.blocks.BD_3x17;
import com.quariro.kernel.blocks.BD_3x18;
import com.quariro.kernel.blocks.BD_3x19;
import com.quariro.kernel.blocks.BD_3x2;
import com.quariro.kernel.blocks.BD_3x20;
import com.quariro.kernel.blocks.BD_3x21;
import com.quariro.kernel.blocks.BD_3x22;
import com.quariro.kernel.blocks.BD_3x23;
import com.quariro.kernel.blocks.BD_3x24;
import com.quariro.kernel.blocks.BD_3x25;
import com.quariro.kernel.blocks.BD_3x26;
import com.quariro.kernel.blocks.BD_3x27;
import com.quariro.kernel.blocks.BD_3x28;
import com.quariro.kernel.blocks.BD_3x29;
import com.quariro.kernel.blocks.BD_3x3;
import com.quariro.kernel.blocks.BD_3x30;
import com.quariro.kernel.blocks.BD_3x31;
import com.quariro.kernel.blocks.BD_3x32;
import com.quariro.kernel.blocks.BD_3x33;
import com.quariro.kernel.blocks.BD_3x34;
import com.quariro.kernel.blocks.BD_3x35;
import com.quariro.kernel.blocks.BD_3x36;
import com.quariro.kernel.blocks.BD_3x37;
import com.quariro.kernel.blocks.BD_3x38;
import com.quariro.kernel.blocks.BD_3x39;
import com.quariro.kernel.blocks.BD_3x4;
import com.quariro.kernel.blocks.BD_3x40;
import com.quariro.kernel.blocks.BD_3x41;
import com.quariro.kernel.blocks.BD_3x42;
import com.quariro.kernel.blocks.BD_3x43;
import com.quariro.kernel.blocks.BD_3x44;
import com.quariro.kernel.blocks.BD_3x45;
import com.quariro.kernel.blocks.BD_3x46;
import com.quariro.kernel.blocks.BD_3x47;
import com.quariro.kernel.blocks.BD_3x48;
import com.quariro.kernel.blocks.BD_3x49;
import com.quariro.kernel.blocks.BD_3x5;
import com.quariro.kernel.blocks.BD_3x50;
import com.quariro.kernel.blocks.BD_3x51;
import com.quariro.kernel.blocks.BD_3x52;
import com.quariro.kernel.blocks.BD_3x53;
import com.quariro.kernel.blocks.BD_3x54;
import com.quariro.kernel.blocks.BD_3x55;
import com.quariro.kernel.blocks.BD_3x56;
import com.quariro.kernel.blocks.BD_3x57;
import com.quariro.kernel.blocks.BD_3x58;
import com.quariro.kernel.blocks.BD_3x59;
import com.quariro.kernel.blocks.BD_3x6;
import com.quariro.kernel.blocks.BD_3x60;
import com.quariro.kernel.blocks.BD_3x7;
import com.quariro.kernel.blocks.BD_3x8;
import com.quariro.kernel.blocks.BD_3x9;
import com.quariro.kernel.blocks.BD_4x1;
import com.quariro.kernel.blocks.BD_4x10;
import com.quariro.kernel.blocks.BD_4x11;
import com.quariro.kernel.blocks.BD_4x12;
import com.quariro.kernel.blocks.BD_4x13;
import com.quariro.kernel.blocks.BD_4x14;
import com.quariro.kernel.blocks.BD_4x15;
import com.quariro.kernel.blocks.BD_4x16;
import com.quariro.kernel.blocks.BD_4x17;
import com.quariro.kernel.blocks.BD_4x18;
import com.quariro.kernel.blocks.BD_4x19;
import com.quariro.kernel.blocks.BD_4x2;
import com.quariro.kernel.blocks.BD_4x20;
import com.quariro.kernel.blocks.BD_4x21;
import com.quariro.kernel.blocks.BD_4x22;
import com.quariro.kernel.blocks.BD_4x23;
import com.quariro.kernel.blocks.BD_4x24;
import com.quariro.kernel.blocks.BD_4x25;
import com.quariro.kernel.blocks.BD_4x26;
import com.quariro.kernel.blocks.BD_4x27;
import com.quariro.kernel.blocks.BD_4x28;
import com.quariro.kernel.blocks.BD_4x29;
import com.quariro.kernel.blocks.BD_4x3;
import com.quariro.kernel.blocks.BD_4x30;
import com.quariro.kernel.blocks.BD_4x31;
import com.quariro.kernel.blocks.BD_4x32;
import com.quariro.kernel.blocks.BD_4x33;
import com.quariro.kernel.blocks.BD_4x34;
import com.quariro.kernel.blocks.BD_4x35;
import com.quariro.kernel.blocks.BD_4x36;
import com.quariro.kernel.blocks.BD_4x37;
import com.quariro.kernel.blocks.BD_4x38;
import com.quariro.kernel.blocks.BD_4x39;
import com.quariro.kernel.blocks.BD_4x4;
import com.quariro.kernel.blocks.BD_4x40;
import com.quariro.kernel.blocks.BD_4x41;
import com.quariro.kernel.blocks.BD_4x42;
import com.quariro.kernel.blocks.BD_4x43;
import com.quariro.kernel.blocks.BD_4x44;
import com.quariro.kernel.blocks.BD_4x45;
import com.quariro.kernel.blocks.BD_4x46;
import com.quariro.kernel.blocks.BD_4x47;
import com.quariro.kernel.blocks.BD_4x48;
import com.quariro.kernel.blocks.BD_4x49;
import com.quariro.kernel.blocks.BD_4x5;
import com.quariro.kernel.blocks.BD_4x50;
import com.quariro.kernel.blocks.BD_4x51;
import com.quariro.kernel.blocks.BD_4x52;
import com.quariro.kernel.blocks.BD_4x53;
import com.quariro.kernel.blocks.BD_4x54;
import com.quariro.kernel.blocks.BD_4x55;
import com.quariro.kernel.blocks.BD_4x56;
import com.quariro.kernel.blocks.BD_4x57;
import com.quariro.kernel.blocks.BD_4x58;
import com.quariro.kernel.blocks.BD_4x59;
import com.quariro.kernel.blocks.BD_4x6;
import com.quariro.kernel.blocks.BD_4x60;
import com.quariro.kernel.blocks.BD_4x7;
import com.quariro.kernel.blocks.BD_4x8;
import com.quariro.kernel.blocks.BD_4x9;
import com.quariro.kernel.blocks.BD_5x1;
import com.quariro.kernel.blocks.BD_5x10;
import com.quariro.kernel.blocks.BD_5x11;
import com.quariro.kernel.blocks.BD_5x12;
import com.quariro.kernel.blocks.BD_5x13;
import com.quariro.kernel.blocks.BD_5x14;
import com.quariro.kernel.blocks.BD_5x15;
import com.quariro.kernel.blocks.BD_5x16;
import com.quariro.kernel.blocks.BD_5x17;
import com.quariro.kernel.blocks.BD_5x18;
import com.quariro.kernel.blocks.BD_5x19;
import com.quariro.kernel.blocks.BD_5x2;
import com.quariro.kernel.blocks.BD_5x20;
import com.quariro.kernel.blocks.BD_5x21;
import com.quariro.kernel.blocks.BD_5x22;
import com.quariro.kernel.blocks.BD_5x23;
import com.quariro.kernel.blocks.BD_5x24;
import com.quariro.kernel.blocks.BD_5x25;
import com.quariro.kernel.blocks.BD_5x26;
import com.quariro.kernel.blocks.BD_5x27;
import com.quariro.kernel.blocks.BD_5x28;
import com.quariro.kernel.blocks.BD_5x29;
import com.quariro.kernel.blocks.BD_5x3;
import com.quariro.kernel.blocks.BD_5x30;
import com.quariro.kernel.blocks.BD_5x31;
import com.quariro.kernel.blocks.BD_5x32;
import com.quariro.kernel.blocks.BD_5x33;
import com.quariro.kernel.blocks.BD_5x34;
import com.quariro.kernel.blocks.BD_5x35;
import com.quariro.kernel.blocks.BD_5x36;
import com.quariro.kernel.blocks.BD_5x37;
import com.quariro.kernel.blocks.BD_5x38;
import com.quariro.kernel.blocks.BD_5x39;
import com.quariro.kernel.blocks.BD_5x4;
import com.quariro.kernel.blocks.BD_5x40;
import com.quariro.kernel.blocks.BD_5x41;
import com.quariro.kernel.blocks.BD_5x42;
import com.quariro.kernel.blocks.BD_5x43;
import com.quariro.kernel.blocks.BD_5x44;
import com.quariro.kernel.blocks.BD_5x45;
import com.quariro.kernel.blocks.BD_5x46;
import com.quariro.kernel.blocks.BD_5x47;
import com.quariro.kernel.blocks.BD_5x48;
import com.quariro.kernel.blocks.BD_5x49;
import com.quariro.kernel.blocks.BD_5x5;
import com.quariro.kernel.blocks.BD_5x50;
import com.quariro.kernel.blocks.BD_5x51;
import com.quariro.kernel.blocks.BD_5x52;
import com.quariro.kernel.blocks.BD_5x53;
import com.quariro.kernel.blocks.BD_5x54;
import com.quariro.kernel.blocks.BD_5x55;
import com.quariro.kernel.blocks.BD_5x56;
import com.quariro.kernel.blocks.BD_5x57;
import com.quariro.kernel.blocks.BD_5x58;
import com.quariro.kernel.blocks.BD_5x59;
import com.quariro.kernel.blocks.BD_5x6;
import com.quariro.kernel.blocks.BD_5x60;
import com.quariro.kernel.blocks.BD_5x7;
import com.quariro.kernel.blocks.BD_5x8;
import com.quariro.kernel.blocks.BD_5x9;
import com.quariro.kernel.blocks.BD_6x1;
import com.quariro.kernel.blocks.BD_6x10;
import com.quariro.kernel.blocks.BD_6x11;
import com.quariro.kernel.blocks.BD_6x12;
import com.quariro.kernel.blocks.BD_6x13;
import com.quariro.kernel.blocks.BD_6x14;
import com.quariro.kernel.blocks.BD_6x15;
import com.quariro.kernel.blocks.BD_6x16;
import com.quariro.kernel.blocks.BD_6x17;
import com.quariro.kernel.blocks.BD_6x18;
import com.quariro.kernel.blocks.BD_6x19;
import com.quariro.kernel.blocks.BD_6x2;
import com.quariro.kernel.blocks.BD_6x20;
import com.quariro.kernel.blocks.BD_6x21;
import com.quariro.kernel.blocks.BD_6x22;
import com.quariro.kernel.blocks.BD_6x23;
import com.quariro.kernel.blocks.BD_6x24;
import com.quariro.kernel.blocks.BD_6x25;
import com.quariro.kernel.blocks.BD_6x26;
import com.quariro.kernel.blocks.BD_6x27;
import com.quariro.kernel.blocks.BD_6x28;
import com.quariro.kernel.blocks.BD_6x29;
import com.quariro.kernel.blocks.BD_6x3;
import com.quariro.kernel.blocks.BD_6x30;
import com.quariro.kernel.blocks.BD_6x31;
import com.quariro.kernel.blocks.BD_6x32;
import com.quariro.kernel.blocks.BD_6x33;
import com.quariro.kernel.blocks.BD_6x34;
import com.quariro.kernel.blocks.BD_6x35;
import com.quariro.kernel.blocks.BD_6x36;
import com.quariro.kernel.blocks.BD_6x37;
import com.quariro.kernel.blocks.BD_6x38;
import com.quariro.kernel.blocks.BD_6x39;
import com.quariro.kernel.blocks.BD_6x4;
import com.quariro.kernel.blocks.BD_6x40;
import com.quariro.kernel.blocks.BD_6x41;
import com.quariro.kernel.blocks.BD_6x42;
import com.quariro.kernel.blocks.BD_6x43;
import com.quariro.kernel.blocks.BD_6x44;
import com.quariro.kernel.blocks.BD_6x45;
import com.quariro.kernel.blocks.BD_6x46;
import com.quariro.kernel.blocks.BD_6x47;
import com.quariro.kernel.blocks.BD_6x48;
import com.quariro.kernel.blocks.BD_6x49;
import com.quariro.kernel.blocks.BD_6x5;
import com.quariro.kernel.blocks.BD_6x50;
import com.quariro.kernel.blocks.BD_6x51;
import com.quariro.kernel.blocks.BD_6x52;
import com.quariro.kernel.blocks.BD_6x53;
import com.quariro.kernel.blocks.BD_6x54;
import com.quariro.kernel.blocks.BD_6x55;
import com.quariro.kernel.blocks.BD_6x56;
import com.quariro.kernel.blocks.BD_6x57;
import com.quariro.kernel.blocks.BD_6x58;
import com.quariro.kernel.blocks.BD_6x59;
import com.quariro.kernel.blocks.BD_6x6;
import com.quariro.kernel.blocks.BD_6x60;
import com.quariro.kernel.blocks.BD_6x7;
import com.quariro.kernel.blocks.BD_6x8;
import com.quariro.kernel.blocks.BD_6x9;
import com.quariro.kernel.blocks.BD_7x1;
import com.quariro.kernel.blocks.BD_7x10;
import com.quariro.kernel.blocks.BD_7x11;
import com.quariro.kernel.blocks.BD_7x12;
import com.quariro.kernel.blocks.BD_7x13;
import com.quariro.kernel.blocks.BD_7x14;
import com.quariro.kernel.blocks.BD_7x15;
import com.quariro.kernel.blocks.BD_7x16;
import com.quariro.kernel.blocks.BD_7x17;
import com.quariro.kernel.blocks.BD_7x18;
import com.quariro.kernel.blocks.BD_7x19;
import com.quariro.kernel.blocks.BD_7x2;
import com.quariro.kernel.blocks.BD_7x20;
import com.quariro.kernel.blocks.BD_7x21;
import com.quariro.kernel.blocks.BD_7x22;
import com.quariro.kernel.blocks.BD_7x23;
import com.quariro.kernel.blocks.BD_7x24;
import com.quariro.kernel.blocks.BD_7x25;
import com.quariro.kernel.blocks.BD_7x26;
import com.quariro.kernel.blocks.BD_7x27;
import com.quariro.kernel.blocks.BD_7x28;
import com.quariro.kernel.blocks.BD_7x29;
import com.quariro.kernel.blocks.BD_7x3;
import com.quariro.kernel.blocks.BD_7x30;
import com.quariro.kernel.blocks.BD_7x31;
import com.quariro.kernel.blocks.BD_7x32;
import com.quariro.kernel.blocks.BD_7x33;
import com.quariro.kernel.blocks.BD_7x34;
import com.quariro.kernel.blocks.BD_7x35;
import com.quariro.kernel.blocks.BD_7x36;
import com.quariro.kernel.blocks.BD_7x37;
import com.quariro.kernel.blocks.BD_7x38;
import com.quariro.kernel.blocks.BD_7x39;
import com.quariro.kernel.blocks.BD_7x4;
import com.quariro.kernel.blocks.BD_7x40;
import com.quariro.kernel.blocks.BD_7x41;
import com.quariro.kernel.blocks.BD_7x42;
import com.quariro.kernel.blocks.BD_7x43;
import com.quariro.kernel.blocks.BD_7x44;
import com.quariro.kernel.blocks.BD_7x45;
import com.quariro.kernel.blocks.BD_7x46;
import com.quariro.kernel.blocks.BD_7x47;
import com.quariro.kernel.blocks.BD_7x48;
import com.quariro.kernel.blocks.BD_7x49;
import com.quariro.kernel.blocks.BD_7x5;
import com.quariro.kernel.blocks.BD_7x50;
import com.quariro.kernel.blocks.BD_7x51;
import com.quariro.kernel.blocks.BD_7x52;
import com.quariro.kernel.blocks.BD_7x53;
import com.quariro.kernel.blocks.BD_7x54;
import com.quariro.kernel.blocks.BD_7x55;
import com.quariro.kernel.blocks.BD_7x56;
import com.quariro.kernel.blocks.BD_7x57;
import com.quariro.kernel.blocks.BD_7x58;
import com.quariro.kernel.blocks.BD_7x59;
import com.quariro.kernel.blocks.BD_7x6;
import com.quariro.kernel.blocks.BD_7x60;
import com.quariro.kernel.blocks.BD_7x7;
import com.quariro.kernel.blocks.BD_7x8;
import com.quariro.kernel.blocks.BD_7x9;
import com.quariro.kernel.blocks.BD_8x1;
import com.quariro.kernel.blocks.BD_8x10;
import com.quariro.kernel.blocks.BD_8x11;
import com.quariro.kernel.blocks.BD_8x12;
import com.quariro.kernel.blocks.BD_8x13;
import com.quariro.kernel.blocks.BD_8x14;
import com.quariro.kernel.blocks.BD_8x15;
import com.quariro.kernel.blocks.BD_8x16;
import com.quariro.kernel.blocks.BD_8x17;
import com.quariro.kernel.blocks.BD_8x18;
import com.quariro.kernel.blocks.BD_8x19;
import com.quariro.kernel.blocks.BD_8x2;
import com.quariro.kernel.blocks.BD_8x20;
import com.quariro.kernel.blocks.BD_8x21;
import com.quariro.kernel.blocks.BD_8x22;
import com.quariro.kernel.blocks.BD_8x23;
import com.quariro.kernel.blocks.BD_8x24;
import com.quariro.kernel.blocks.BD_8x25;
import com.quariro.kernel.blocks.BD_8x26;
import com.quariro.kernel.blocks.BD_8x27;
import com.quariro.kernel.blocks.BD_8x28;
import com.quariro.kernel.blocks.BD_8x29;
import com.quariro.kernel.blocks.BD_8x3;
import com.quariro.kernel.blocks.BD_8x30;
import com.quariro.kernel.blocks.BD_8x31;
import com.quariro.kernel.blocks.BD_8x32;
import com.quariro.kernel.blocks.BD_8x33;
import com.quariro.kernel.blocks.BD_8x34;
import com.quariro.kernel.blocks.BD_8x35;
import com.quariro.kernel.blocks.BD_8x36;
import com.quariro.kernel.blocks.BD_8x37;
import com.quariro.kernel.blocks.BD_8x38;
import com.quariro.kernel.blocks.BD_8x39;
import com.quariro.kernel.blocks.BD_8x4;
import com.quariro.kernel.blocks.BD_8x40;
import com.quariro.kernel.blocks.BD_8x41;
import com.quariro.kernel.blocks.BD_8x42;
import com.quariro.kernel.blocks.BD_8x43;
import com.quariro.kernel.blocks.BD_8x44;
import com.quariro.kernel.blocks.BD_8x45;
import com.quariro.kernel.blocks.BD_8x46;
import com.quariro.kernel.blocks.BD_8x47;
import com.quariro.kernel.blocks.BD_8x48;
import com.quariro.kernel.blocks.BD_8x49;
import com.quariro.kernel.blocks.BD_8x5;
import com.quariro.kernel.blocks.BD_8x50;
import com.quariro.kernel.blocks.BD_8x51;
import com.quariro.kernel.blocks.BD_8x52;
import com.quariro.kernel.blocks.BD_8x53;
import com.quariro.kernel.blocks.BD_8x54;
import com.quariro.kernel.blocks.BD_8x55;
import com.quariro.kernel.blocks.BD_8x56;
import com.quariro.kernel.blocks.BD_8x57;
import com.quariro.kernel.blocks.BD_8x58;
import com.quariro.kernel.blocks.BD_8x59;
import com.quariro.kernel.blocks.BD_8x6;
import com.quariro.kernel.blocks.BD_8x60;
import com.quariro.kernel.blocks.BD_8x7;
import com.quariro.kernel.blocks.BD_8x8;
import com.quariro.kernel.blocks.BD_8x9;
import com.quariro.kernel.blocks.BD_9x1;
import com.quariro.kernel.blocks.BD_9x10;
import com.quariro.kernel.blocks.BD_9x11;
import com.quariro.kernel.blocks.BD_9x12;
import com.quariro.kernel.blocks.BD_9x13;
import com.quariro.kernel.blocks.BD_9x14;
import com.quariro.kernel.blocks.BD_9x15;
import com.quariro.kernel.blocks.BD_9x16;
import com.quariro.kernel.blocks.BD_9x17;
import com.quariro.kernel.blocks.BD_9x18;
import com.quariro.kernel.blocks.BD_9x19;
import com.quariro.kernel.blocks.BD_9x2;
import com.quariro.kernel.blocks.BD_9x20;
import com.quariro.kernel.blocks.BD_9x21;
import com.quariro.kernel.blocks.BD_9x22;
import com.quariro.kernel.blocks.BD_9x23;
import com.quariro.kernel.blocks.BD_9x24;
import com.quariro.kernel.blocks.BD_9x25;
import com.quariro.kernel.blocks.BD_9x26;
import com.quariro.kernel.blocks.BD_9x27;
import com.quariro.kernel.blocks.BD_9x28;
import com.quariro.kernel.blocks.BD_9x29;
import com.quariro.kernel.blocks.BD_9x3;
import com.quariro.kernel.blocks.BD_9x30;
import com.quariro.kernel.blocks.BD_9x31;
import com.quariro.kernel.blocks.BD_9x32;
import com.quariro.kernel.blocks.BD_9x33;
import com.quariro.kernel.blocks.BD_9x34;
import com.quariro.kernel.blocks.BD_9x35;
import com.quariro.kernel.blocks.BD_9x36;
import com.quariro.kernel.blocks.BD_9x37;
import com.quariro.kernel.blocks.BD_9x38;
import com.quariro.kernel.blocks.BD_9x39;
import com.quariro.kernel.blocks.BD_9x4;
import com.quariro.kernel.blocks.BD_9x40;
import com.quariro.kernel.blocks.BD_9x41;
import com.quariro.kernel.blocks.BD_9x42;
import com.quariro.kernel.blocks.BD_9x43;
import com.quariro.kernel.blocks.BD_9x44;
import com.quariro.kernel.blocks.BD_9x45;
import com.quariro.kernel.blocks.BD_9x46;
import com.quariro.kernel.blocks.BD_9x47;
import com.quariro.kernel.blocks.BD_9x48;
import com.quariro.kernel.blocks.BD_9x49;
import com.quariro.kernel.blocks.BD_9x5;
import com.quariro.kernel.blocks.BD_9x50;
import com.quariro.kernel.blocks.BD_9x51;
import com.quariro.kernel.blocks.BD_9x52;
import com.quariro.kernel.blocks.BD_9x53;
import com.quariro.kernel.blocks.BD_9x54;
import com.quariro.kernel.blocks.BD_9x55;
import com.quariro.kernel.blocks.BD_9x56;
import com.quariro.kernel.blocks.BD_9x57;
import com.quariro.kernel.blocks.BD_9x58;
import com.quariro.kernel.blocks.BD_9x59;
import com.quariro.kernel.blocks.BD_9x6;
import com.quariro.kernel.blocks.BD_9x60;
import com.quariro.kernel.blocks.BD_9x7;
import com.quariro.kernel.blocks.BD_9x8;
import com.quariro.kernel.blocks.BD_9x9;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * One instance owns the block table, both lookup maps and the bound ids. The static members (key
 * suffixes, sound paths and the two effect helpers) do not need an instance. getBlockState writes
 * instance fields on every call.
 */
public class BlockRegistry {
    /**
     * Appended to BlockRegistry's qualified class name in bindAssets to form the steam particle
     * key. It is public, static and not final, so any code may change it, and a change only
     * affects bindAssets calls made after it.
     */
    public static String steamCloudKey = "_steamCloud";
    /**
     * Plays the same role for the flame particle key, which bindAssets builds as
     * app.screens.BlockRegistry_flame.
     */
    public static String flameKey = "_flame";
    /**
     * Built once when the class initializes, using the platform separator:
     * sounds/explosiveBlock.ogg where separatorChar is '/', sounds\explosiveBlock.ogg where it is
     * '\'. bindAssets resolves sound ids by fixed keys, not by these paths.
     */
    public static String explosiveBlockSoundPath = "sounds" + File.separatorChar + "explosiveBlock.ogg";
    public static String steamSoundPath = "sounds" + File.separatorChar + "steam.ogg";
    public static String flameSoundPath = "sounds" + File.separatorChar + "flame.ogg";
    public static String blockDropSoundPath = "sounds" + File.separatorChar + "blockDrop.ogg";
    public static String explosiveBlockKey = "_explosiveBlock";
    /**
     * Each sound id stays -1 from construction until bindAssets replaces it with the looked-up
     * value, so reading it earlier yields -1.
     */
    public int explosiveBlockSoundId = -1;
    public int steamSoundId = -1;
    public int flameSoundId = -1;
    public int blockHitSoundId = -1;
    /**
     * Private particle ids, written by bindAssets from GameApp.instance.assetCache and -1 before
     * that.
     */
    private int steamCloudId = -1;
    private int flameId = -1;
    /**
     * A block's position in this array is its index everywhere: the values of
     * blockDataIndexByClass, SaveState.selectedBlock and the keys of the screen map all use it.
     * The length is 600, and getBlockState checks against the same number.
     */
    public AbstractBlockData[] blockDatas = new AbstractBlockData[600];
    /**
     * Sized from blockDatas.length, 600. HashMap rounds a requested capacity of 600 up to 1024
     * buckets, which at the default 0.75 load factor holds 768 entries before resizing, so the 600
     * puts in the constructor never rehash. The raw type stores Class keys and boxed Integer
     * values, and readers must cast, as the screen loop does.
     */
    public HashMap blockDataIndexByClass = new HashMap(blockDatas.length);
    /**
     * Null until bindAssets stores the loader; that method also gives each block data this same
     * reference.
     */
    private AssetLoader assets = null;
    /**
     * Scratch fields for getBlockState: each call overwrites both, so they hold only the last
     * call's block data and state.
     */
    private AbstractBlockData currentBlockData;
    private SaveState currentBlockState;
    /**
     * Sized in the constructor to GameConfig.instance.blockSelectionScreenCount; the screen loop
     * runs over its length.
     */
    private Class[] blockSelectionClasses = null;
    /**
     * Maps a boxed block index to the 0-based position of the screen that lists it. A block named
     * on no screen has no entry, so get returns null for it. If two screens list the same class,
     * the screen read later, which has the higher index, wins because put replaces the earlier
     * value.
     */
    public HashMap blockSelectionScreenIndexByBlockDataIndex = new HashMap();
    /**
     * Starts false and is read and flipped only in getBlockState, and only for blocks whose data
     * has flag1 set.
     */
    private boolean alternateFlag = false;

    /**
     * Construction runs three steps in a fixed order: fill the 600 slots, build the class-to-index
     * map from them, then read the screen classes. The screen step looks up each listed class in
     * blockDataIndexByClass, so running it earlier would make every lookup yield null. Any failure
     * in that step leaves the constructor as a RuntimeException, so no registry is returned. Asset
     * ids are not touched here and stay -1.
     */
    public BlockRegistry() {
        // initialize the block datas
        blockDatas[0] = new BD_1x1();
        // Slots follow index = (second number - 1) * 10 + (first number - 1), with the first
        // number running from 1 to 10 fastest. For BD_3x5 that is 4 * 10 + 2 = 42, and BD_1x4
        // lands at 30, the index getBlockState treats as hot. Inserting or reordering an entry
        // shifts every later index, and with it the selectedBlock values and screen mappings
        // derived from them.
        blockDatas[1] = new BD_2x1();
        blockDatas[2] = new BD_3x1();
        blockDatas[3] = new BD_4x1();
        blockDatas[4] = new BD_5x1();
        blockDatas[5] = new BD_6x1();
        blockDatas[6] = new BD_7x1();
        blockDatas[7] = new BD_8x1();
        blockDatas[8] = new BD_9x1();
        // Each run of ten assignments ends with the first number at 10. The next run starts again
        // at 1 with the second number one higher, so slot 10 holds BD_1x2 right after BD_10x1 in
        // slot 9.
        blockDatas[9] = new BD_10x1();
        blockDatas[10] = new BD_1x2();
        blockDatas[11] = new BD_2x2();
        blockDatas[12] = new BD_3x2();
        blockDatas[13] = new BD_4x2();
        blockDatas[14] = new BD_5x2();
        blockDatas[15] = new BD_6x2();
        blockDatas[16] = new BD_7x2();
        blockDatas[17] = new BD_8x2();
        blockDatas[18] = new BD_9x2();
        blockDatas[19] = new BD_10x2();
        blockDatas[20] = new BD_1x3();
        blockDatas[21] = new BD_2x3();
        blockDatas[22] = new BD_3x3();
        blockDatas[23] = new BD_4x3();
        blockDatas[24] = new BD_5x3();
        blockDatas[25] = new BD_6x3();
        blockDatas[26] = new BD_7x3();
        blockDatas[27] = new BD_8x3();
        blockDatas[28] = new BD_9x3();
        blockDatas[29] = new BD_10x3();
        blockDatas[30] = new BD_1x4();
        blockDatas[31] = new BD_2x4();
        blockDatas[32] = new BD_3x4();
        blockDatas[33] = new BD_4x4();
        blockDatas[34] = new BD_5x4();
        blockDatas[35] = new BD_6x4();
        blockDatas[36] = new BD_7x4();
        blockDatas[37] = new BD_8x4();
        blockDatas[38] = new BD_9x4();
        blockDatas[39] = new BD_10x4();
        blockDatas[40] = new BD_1x5();
        blockDatas[41] = new BD_2x5();
        blockDatas[42] = new BD_3x5();
        blockDatas[43] = new BD_4x5();
        blockDatas[44] = new BD_5x5();
        blockDatas[45] = new BD_6x5();
        blockDatas[46] = new BD_7x5();
        blockDatas[47] = new BD_8x5();
        blockDatas[48] = new BD_9x5();
        blockDatas[49] = new BD_10x5();
        blockDatas[50] = new BD_1x6();
        blockDatas[51] = new BD_2x6();
        blockDatas[52] = new BD_3x6();
        blockDatas[53] = new BD_4x6();
        blockDatas[54] = new BD_5x6();
        blockDatas[55] = new BD_6x6();
        blockDatas[56] = new BD_7x6();
        blockDatas[57] = new BD_8x6();
        blockDatas[58] = new BD_9x6();
        blockDatas[59] = new BD_10x6();
        blockDatas[60] = new BD_1x7();
        blockDatas[61] = new BD_2x7();
        blockDatas[62] = new BD_3x7();
        blockDatas[63] = new BD_4x7();
        blockDatas[64] = new BD_5x7();
        blockDatas[65] = new BD_6x7();
        blockDatas[66] = new BD_7x7();
        blockDatas[67] = new BD_8x7();
        blockDatas[68] = new BD_9x7();
        blockDatas[69] = new BD_10x7();
        blockDatas[70] = new BD_1x8();
        blockDatas[71] = new BD_2x8();
        blockDatas[72] = new BD_3x8();
        blockDatas[73] = new BD_4x8();
        blockDatas[74] = new BD_5x8();
        blockDatas[75] = new BD_6x8();
        blockDatas[76] = new BD_7x8();
        blockDatas[77] = new BD_8x8();
        blockDatas[78] = new BD_9x8();
        blockDatas[79] = new BD_10x8();
        blockDatas[80] = new BD_1x9();
        blockDatas[81] = new BD_2x9();
        blockDatas[82] = new BD_3x9();
        blockDatas[83] = new BD_4x9();
        blockDatas[84] = new BD_5x9();
        blockDatas[85] = new BD_6x9();
        blockDatas[86] = new BD_7x9();
        blockDatas[87] = new BD_8x9();
        blockDatas[88] = new BD_9x9();
        blockDatas[89] = new BD_10x9();
        blockDatas[90] = new BD_1x10();
        blockDatas[91] = new BD_2x10();
        blockDatas[92] = new BD_3x10();
        blockDatas[93] = new BD_4x10();
        blockDatas[94] = new BD_5x10();
        blockDatas[95] = new BD_6x10();
        blockDatas[96] = new BD_7x10();
        blockDatas[97] = new BD_8x10();
        blockDatas[98] = new BD_9x10();
        blockDatas[99] = new BD_10x10();
        blockDatas[100] = new BD_1x11();
        blockDatas[101] = new BD_2x11();
        blockDatas[102] = new BD_3x11();
        blockDatas[103] = new BD_4x11();
        blockDatas[104] = new BD_5x11();
        blockDatas[105] = new BD_6x11();
        blockDatas[106] = new BD_7x11();
        blockDatas[107] = new BD_8x11();
        blockDatas[108] = new BD_9x11();
        blockDatas[109] = new BD_10x11();
        blockDatas[110] = new BD_1x12();
        blockDatas[111] = new BD_2x12();
        blockDatas[112] = new BD_3x12();
        blockDatas[113] = new BD_4x12();
        blockDatas[114] = new BD_5x12();
        blockDatas[115] = new BD_6x12();
        blockDatas[116] = new BD_7x12();
        blockDatas[117] = new BD_8x12();
        blockDatas[118] = new BD_9x12();
        blockDatas[119] = new BD_10x12();
        blockDatas[120] = new BD_1x13();
        blockDatas[121] = new BD_2x13();
        blockDatas[122] = new BD_3x13();
        blockDatas[123] = new BD_4x13();
        blockDatas[124] = new BD_5x13();
        blockDatas[125] = new BD_6x13();
        blockDatas[126] = new BD_7x13();
        blockDatas[127] = new BD_8x13();
        blockDatas[128] = new BD_9x13();
        blockDatas[129] = new BD_10x13();
        blockDatas[130] = new BD_1x14();
        blockDatas[131] = new BD_2x14();
        blockDatas[132] = new BD_3x14();
        blockDatas[133] = new BD_4x14();
        blockDatas[134] = new BD_5x14();
        blockDatas[135] = new BD_6x14();
        blockDatas[136] = new BD_7x14();
        blockDatas[137] = new BD_8x14();
        blockDatas[138] = new BD_9x14();
        blockDatas[139] = new BD_10x14();
        blockDatas[140] = new BD_1x15();
        blockDatas[141] = new BD_2x15();
        blockDatas[142] = new BD_3x15();
        blockDatas[143] = new BD_4x15();
        blockDatas[144] = new BD_5x15();
        blockDatas[145] = new BD_6x15();
        blockDatas[146] = new BD_7x15();
        blockDatas[147] = new BD_8x15();
        blockDatas[148] = new BD_9x15();
        blockDatas[149] = new BD_10x15();
        blockDatas[150] = new BD_1x16();
        blockDatas[151] = new BD_2x16();
        blockDatas[152] = new BD_3x16();
        blockDatas[153] = new BD_4x16();
        blockDatas[154] = new BD_5x16();
        blockDatas[155] = new BD_6x16();
        blockDatas[156] = new BD_7x16();
        blockDatas[157] = new BD_8x16();
        blockDatas[158] = new BD_9x16();
        blockDatas[159] = new BD_10x16();
        blockDatas[160] = new BD_1x17();
        blockDatas[161] = new BD_2x17();
        blockDatas[162] = new BD_3x17();
        blockDatas[163] = new BD_4x17();
        blockDatas[164] = new BD_5x17();
        blockDatas[165] = new BD_6x17();
        blockDatas[166] = new BD_7x17();
        blockDatas[167] = new BD_8x17();
        blockDatas[168] = new BD_9x17();
        blockDatas[169] = new BD_10x17();
        blockDatas[170] = new BD_1x18();
        blockDatas[171] = new BD_2x18();
        blockDatas[172] = new BD_3x18();
        blockDatas[173] = new BD_4x18();
        blockDatas[174] = new BD_5x18();
        blockDatas[175] = new BD_6x18();
        blockDatas[176] = new BD_7x18();
        blockDatas[177] = new BD_8x18();
        blockDatas[178] = new BD_9x18();
        blockDatas[179] = new BD_10x18();
        blockDatas[180] = new BD_1x19();
        blockDatas[181] = new BD_2x19();
        blockDatas[182] = new BD_3x19();
        blockDatas[183] = new BD_4x19();
        blockDatas[184] = new BD_5x19();
        blockDatas[185] = new BD_6x19();
        blockDatas[186] = new BD_7x19();
        blockDatas[187] = new BD_8x19();
        blockDatas[188] = new BD_9x19();
        blockDatas[189] = new BD_10x19();
        blockDatas[190] = new BD_1x20();
        blockDatas[191] = new BD_2x20();
        blockDatas[192] = new BD_3x20();
        blockDatas[193] = new BD_4x20();
        blockDatas[194] = new BD_5x20();
        blockDatas[195] = new BD_6x20();
        blockDatas[196] = new BD_7x20();
        blockDatas[197] = new BD_8x20();
        blockDatas[198] = new BD_9x20();
        blockDatas[199] = new BD_10x20();
        blockDatas[200] = new BD_1x21();
        blockDatas[201] = new BD_2x21();
        blockDatas[202] = new BD_3x21();
        blockDatas[203] = new BD_4x21();
        blockDatas[204] = new BD_5x21();
        blockDatas[205] = new BD_6x21();
        blockDatas[206] = new BD_7x21();
        blockDatas[207] = new BD_8x21();
        blockDatas[208] = new BD_9x21();
        blockDatas[209] = new BD_10x21();
        blockDatas[210] = new BD_1x22();
        blockDatas[211] = new BD_2x22();
        blockDatas[212] = new BD_3x22();
        blockDatas[213] = new BD_4x22();
        blockDatas[214] = new BD_5x22();
        blockDatas[215] = new BD_6x22();
        blockDatas[216] = new BD_7x22();
        blockDatas[217] = new BD_8x22();
        blockDatas[218] = new BD_9x22();
        blockDatas[219] = new BD_10x22();
        blockDatas[220] = new BD_1x23();
        blockDatas[221] = new BD_2x23();
        blockDatas[222] = new BD_3x23();
        blockDatas[223] = new BD_4x23();
        blockDatas[224] = new BD_5x23();
        blockDatas[225] = new BD_6x23();
        blockDatas[226] = new BD_7x23();
        blockDatas[227] = new BD_8x23();
        blockDatas[228] = new BD_9x23();
        blockDatas[229] = new BD_10x23();
        blockDatas[230] = new BD_1x24();
        blockDatas[231] = new BD_2x24();
        blockDatas[232] = new BD_3x24();
        blockDatas[233] = new BD_4x24();
        blockDatas[234] = new BD_5x24();
        blockDatas[235] = new BD_6x24();
        blockDatas[236] = new BD_7x24();
        blockDatas[237] = new BD_8x24();
        blockDatas[238] = new BD_9x24();
        blockDatas[239] = new BD_10x24();
        blockDatas[240] = new BD_1x25();
        blockDatas[241] = new BD_2x25();
        blockDatas[242] = new BD_3x25();
        blockDatas[243] = new BD_4x25();
        blockDatas[244] = new BD_5x25();
        blockDatas[245] = new BD_6x25();
        blockDatas[246] = new BD_7x25();
        blockDatas[247] = new BD_8x25();
        blockDatas[248] = new BD_9x25();
        blockDatas[249] = new BD_10x25();
        blockDatas[250] = new BD_1x26();
        blockDatas[251] = new BD_2x26();
        blockDatas[252] = new BD_3x26();
        blockDatas[253] = new BD_4x26();
        blockDatas[254] = new BD_5x26();
        blockDatas[255] = new BD_6x26();
        blockDatas[256] = new BD_7x26();
        blockDatas[257] = new BD_8x26();
        blockDatas[258] = new BD_9x26();
        blockDatas[259] = new BD_10x26();
        blockDatas[260] = new BD_1x27();
        blockDatas[261] = new BD_2x27();
        blockDatas[262] = new BD_3x27();
        blockDatas[263] = new BD_4x27();
        blockDatas[264] = new BD_5x27();
        blockDatas[265] = new BD_6x27();
        blockDatas[266] = new BD_7x27();
        blockDatas[267] = new BD_8x27();
        blockDatas[268] = new BD_9x27();
        blockDatas[269] = new BD_10x27();
        blockDatas[270] = new BD_1x28();
        blockDatas[271] = new BD_2x28();
        blockDatas[272] = new BD_3x28();
        blockDatas[273] = new BD_4x28();
        blockDatas[274] = new BD_5x28();
        blockDatas[275] = new BD_6x28();
        blockDatas[276] = new BD_7x28();
        blockDatas[277] = new BD_8x28();
        blockDatas[278] = new BD_9x28();
        blockDatas[279] = new BD_10x28();
        blockDatas[280] = new BD_1x29();
        blockDatas[281] = new BD_2x29();
        blockDatas[282] = new BD_3x29();
        blockDatas[283] = new BD_4x29();
        blockDatas[284] = new BD_5x29();
        blockDatas[285] = new BD_6x29();
        blockDatas[286] = new BD_7x29();
        blockDatas[287] = new BD_8x29();
        blockDatas[288] = new BD_9x29();
        blockDatas[289] = new BD_10x29();
        blockDatas[290] = new BD_1x30();
        blockDatas[291] = new BD_2x30();
        blockDatas[292] = new BD_3x30();
        blockDatas[293] = new BD_4x30();
        blockDatas[294] = new BD_5x30();
        blockDatas[295] = new BD_6x30();
        blockDatas[296] = new BD_7x30();
        blockDatas[297] = new BD_8x30();
        blockDatas[298] = new BD_9x30();
        blockDatas[299] = new BD_10x30();
        blockDatas[300] = new BD_1x31();
        blockDatas[301] = new BD_2x31();
        blockDatas[302] = new BD_3x31();
        blockDatas[303] = new BD_4x31();
        blockDatas[304] = new BD_5x31();
        blockDatas[305] = new BD_6x31();
        blockDatas[306] = new BD_7x31();
        blockDatas[307] = new BD_8x31();
        blockDatas[308] = new BD_9x31();
        blockDatas[309] = new BD_10x31();
        blockDatas[310] = new BD_1x32();
        blockDatas[311] = new BD_2x32();
        blockDatas[312] = new BD_3x32();
        blockDatas[313] = new BD_4x32();
        blockDatas[314] = new BD_5x32();
        blockDatas[315] = new BD_6x32();
        blockDatas[316] = new BD_7x32();
        blockDatas[317] = new BD_8x32();
        blockDatas[318] = new BD_9x32();
        blockDatas[319] = new BD_10x32();
        blockDatas[320] = new BD_1x33();
        blockDatas[321] = new BD_2x33();
        blockDatas[322] = new BD_3x33();
        blockDatas[323] = new BD_4x33();
        blockDatas[324] = new BD_5x33();
        blockDatas[325] = new BD_6x33();
        blockDatas[326] = new BD_7x33();
        blockDatas[327] = new BD_8x33();
        blockDatas[328] = new BD_9x33();
        blockDatas[329] = new BD_10x33();
        blockDatas[330] = new BD_1x34();
        blockDatas[331] = new BD_2x34();
        blockDatas[332] = new BD_3x34();
        blockDatas[333] = new BD_4x34();
        blockDatas[334] = new BD_5x34();
        blockDatas[335] = new BD_6x34();
        blockDatas[336] = new BD_7x34();
        blockDatas[337] = new BD_8x34();
        blockDatas[338] = new BD_9x34();
        blockDatas[339] = new BD_10x34();
        blockDatas[340] = new BD_1x35();
        blockDatas[341] = new BD_2x35();
        blockDatas[342] = new BD_3x35();
        blockDatas[343] = new BD_4x35();
        blockDatas[344] = new BD_5x35();
        blockDatas[345] = new BD_6x35();
        blockDatas[346] = new BD_7x35();
        blockDatas[347] = new BD_8x35();
        blockDatas[348] = new BD_9x35();
        blockDatas[349] = new BD_10x35();
        blockDatas[350] = new BD_1x36();
        blockDatas[351] = new BD_2x36();
        blockDatas[352] = new BD_3x36();
        blockDatas[353] = new BD_4x36();
        blockDatas[354] = new BD_5x36();
        blockDatas[355] = new BD_6x36();
        blockDatas[356] = new BD_7x36();
        blockDatas[357] = new BD_8x36();
        blockDatas[358] = new BD_9x36();
        blockDatas[359] = new BD_10x36();
        blockDatas[360] = new BD_1x37();
        blockDatas[361] = new BD_2x37();
        blockDatas[362] = new BD_3x37();
        blockDatas[363] = new BD_4x37();
        blockDatas[364] = new BD_5x37();
        blockDatas[365] = new BD_6x37();
        blockDatas[366] = new BD_7x37();
        blockDatas[367] = new BD_8x37();
        blockDatas[368] = new BD_9x37();
        blockDatas[369] = new BD_10x37();
        blockDatas[370] = new BD_1x38();
        blockDatas[371] = new BD_2x38();
        blockDatas[372] = new BD_3x38();
        blockDatas[373] = new BD_4x38();
        blockDatas[374] = new BD_5x38();
        blockDatas[375] = new BD_6x38();
        blockDatas[376] = new BD_7x38();
        blockDatas[377] = new BD_8x38();
        blockDatas[378] = new BD_9x38();
        blockDatas[379] = new BD_10x38();
        blockDatas[380] = new BD_1x39();
        blockDatas[381] = new BD_2x39();
        blockDatas[382] = new BD_3x39();
        blockDatas[383] = new BD_4x39();
        blockDatas[384] = new BD_5x39();
        blockDatas[385] = new BD_6x39();
        blockDatas[386] = new BD_7x39();
        blockDatas[387] = new BD_8x39();
        blockDatas[388] = new BD_9x39();
        blockDatas[389] = new BD_10x39();
        blockDatas[390] = new BD_1x40();
        blockDatas[391] = new BD_2x40();
        blockDatas[392] = new BD_3x40();
        blockDatas[393] = new BD_4x40();
        blockDatas[394] = new BD_5x40();
        blockDatas[395] = new BD_6x40();
        blockDatas[396] = new BD_7x40();
        blockDatas[397] = new BD_8x40();
        blockDatas[398] = new BD_9x40();
        blockDatas[399] = new BD_10x40();
        blockDatas[400] = new BD_1x41();
        blockDatas[401] = new BD_2x41();
        blockDatas[402] = new BD_3x41();
        blockDatas[403] = new BD_4x41();
        blockDatas[404] = new BD_5x41();
        blockDatas[405] = new BD_6x41();
        blockDatas[406] = new BD_7x41();
        blockDatas[407] = new BD_8x41();
        blockDatas[408] = new BD_9x41();
        blockDatas[409] = new BD_10x41();
        blockDatas[410] = new BD_1x42();
        blockDatas[411] = new BD_2x42();
        blockDatas[412] = new BD_3x42();
        blockDatas[413] = new BD_4x42();
        blockDatas[414] = new BD_5x42();
        blockDatas[415] = new BD_6x42();
        blockDatas[416] = new BD_7x42();
        blockDatas[417] = new BD_8x42();
        blockDatas[418] = new BD_9x42();
        blockDatas[419] = new BD_10x42();
        blockDatas[420] = new BD_1x43();
        blockDatas[421] = new BD_2x43();
        blockDatas[422] = new BD_3x43();
        blockDatas[423] = new BD_4x43();
        blockDatas[424] = new BD_5x43();
        blockDatas[425] = new BD_6x43();
        blockDatas[426] = new BD_7x43();
        blockDatas[427] = new BD_8x43();
        blockDatas[428] = new BD_9x43();
        blockDatas[429] = new BD_10x43();
        blockDatas[430] = new BD_1x44();
        blockDatas[431] = new BD_2x44();
        blockDatas[432] = new BD_3x44();
        blockDatas[433] = new BD_4x44();
        blockDatas[434] = new BD_5x44();
        blockDatas[435] = new BD_6x44();
        blockDatas[436] = new BD_7x44();
        blockDatas[437] = new BD_8x44();
        blockDatas[438] = new BD_9x44();
        blockDatas[439] = new BD_10x44();
        blockDatas[440] = new BD_1x45();
        blockDatas[441] = new BD_2x45();
        blockDatas[442] = new BD_3x45();
        blockDatas[443] = new BD_4x45();
        blockDatas[444] = new BD_5x45();
        blockDatas[445] = new BD_6x45();
        blockDatas[446] = new BD_7x45();
        blockDatas[447] = new BD_8x45();
        blockDatas[448] = new BD_9x45();
        blockDatas[449] = new BD_10x45();
        blockDatas[450] = new BD_1x46();
        blockDatas[451] = new BD_2x46();
        blockDatas[452] = new BD_3x46();
        blockDatas[453] = new BD_4x46();
        blockDatas[454] = new BD_5x46();
        blockDatas[455] = new BD_6x46();
        blockDatas[456] = new BD_7x46();
        blockDatas[457] = new BD_8x46();
        blockDatas[458] = new BD_9x46();
        blockDatas[459] = new BD_10x46();
        blockDatas[460] = new BD_1x47();
        blockDatas[461] = new BD_2x47();
        blockDatas[462] = new BD_3x47();
        blockDatas[463] = new BD_4x47();
        blockDatas[464] = new BD_5x47();
        blockDatas[465] = new BD_6x47();
        blockDatas[466] = new BD_7x47();
        blockDatas[467] = new BD_8x47();
        blockDatas[468] = new BD_9x47();
        blockDatas[469] = new BD_10x47();
        blockDatas[470] = new BD_1x48();
        blockDatas[471] = new BD_2x48();
        blockDatas[472] = new BD_3x48();
        blockDatas[473] = new BD_4x48();
        blockDatas[474] = new BD_5x48();
        blockDatas[475] = new BD_6x48();
        blockDatas[476] = new BD_7x48();
        blockDatas[477] = new BD_8x48();
        blockDatas[478] = new BD_9x48();
        blockDatas[479] = new BD_10x48();
        blockDatas[480] = new BD_1x49();
        blockDatas[481] = new BD_2x49();
        blockDatas[482] = new BD_3x49();
        blockDatas[483] = new BD_4x49();
        blockDatas[484] = new BD_5x49();
        blockDatas[485] = new BD_6x49();
        blockDatas[486] = new BD_7x49();
        blockDatas[487] = new BD_8x49();
        blockDatas[488] = new BD_9x49();
        blockDatas[489] = new BD_10x49();
        blockDatas[490] = new BD_1x50();
        blockDatas[491] = new BD_2x50();
        blockDatas[492] = new BD_3x50();
        blockDatas[493] = new BD_4x50();
        blockDatas[494] = new BD_5x50();
        blockDatas[495] = new BD_6x50();
        blockDatas[496] = new BD_7x50();
        blockDatas[497] = new BD_8x50();
        blockDatas[498] = new BD_9x50();
        blockDatas[499] = new BD_10x50();
        blockDatas[500] = new BD_1x51();
        blockDatas[501] = new BD_2x51();
        blockDatas[502] = new BD_3x51();
        blockDatas[503] = new BD_4x51();
        blockDatas[504] = new BD_5x51();
        blockDatas[505] = new BD_6x51();
        blockDatas[506] = new BD_7x51();
        blockDatas[507] = new BD_8x51();
        blockDatas[508] = new BD_9x51();
        blockDatas[509] = new BD_10x51();
        blockDatas[510] = new BD_1x52();
        blockDatas[511] = new BD_2x52();
        blockDatas[512] = new BD_3x52();
        blockDatas[513] = new BD_4x52();
        blockDatas[514] = new BD_5x52();
        blockDatas[515] = new BD_6x52();
        blockDatas[516] = new BD_7x52();
        blockDatas[517] = new BD_8x52();
        blockDatas[518] = new BD_9x52();
        blockDatas[519] = new BD_10x52();
        blockDatas[520] = new BD_1x53();
        blockDatas[521] = new BD_2x53();
        blockDatas[522] = new BD_3x53();
        blockDatas[523] = new BD_4x53();
        blockDatas[524] = new BD_5x53();
        blockDatas[525] = new BD_6x53();
        blockDatas[526] = new BD_7x53();
        blockDatas[527] = new BD_8x53();
        blockDatas[528] = new BD_9x53();
        blockDatas[529] = new BD_10x53();
        blockDatas[530] = new BD_1x54();
        blockDatas[531] = new BD_2x54();
        blockDatas[532] = new BD_3x54();
        blockDatas[533] = new BD_4x54();
        blockDatas[534] = new BD_5x54();
        blockDatas[535] = new BD_6x54();
        blockDatas[536] = new BD_7x54();
        blockDatas[537] = new BD_8x54();
        blockDatas[538] = new BD_9x54();
        blockDatas[539] = new BD_10x54();
        blockDatas[540] = new BD_1x55();
        blockDatas[541] = new BD_2x55();
        blockDatas[542] = new BD_3x55();
        blockDatas[543] = new BD_4x55();
        blockDatas[544] = new BD_5x55();
        blockDatas[545] = new BD_6x55();
        blockDatas[546] = new BD_7x55();
        blockDatas[547] = new BD_8x55();
        blockDatas[548] = new BD_9x55();
        blockDatas[549] = new BD_10x55();
        blockDatas[550] = new BD_1x56();
        blockDatas[551] = new BD_2x56();
        blockDatas[552] = new BD_3x56();
        blockDatas[553] = new BD_4x56();
        blockDatas[554] = new BD_5x56();
        blockDatas[555] = new BD_6x56();
        blockDatas[556] = new BD_7x56();
        blockDatas[557] = new BD_8x56();
        blockDatas[558] = new BD_9x56();
        blockDatas[559] = new BD_10x56();
        blockDatas[560] = new BD_1x57();
        blockDatas[561] = new BD_2x57();
        blockDatas[562] = new BD_3x57();
        blockDatas[563] = new BD_4x57();
        blockDatas[564] = new BD_5x57();
        blockDatas[565] = new BD_6x57();
        blockDatas[566] = new BD_7x57();
        blockDatas[567] = new BD_8x57();
        blockDatas[568] = new BD_9x57();
        blockDatas[569] = new BD_10x57();
        blockDatas[570] = new BD_1x58();
        blockDatas[571] = new BD_2x58();
        blockDatas[572] = new BD_3x58();
        blockDatas[573] = new BD_4x58();
        blockDatas[574] = new BD_5x58();
        blockDatas[575] = new BD_6x58();
        blockDatas[576] = new BD_7x58();
        blockDatas[577] = new BD_8x58();
        blockDatas[578] = new BD_9x58();
        blockDatas[579] = new BD_10x58();
        blockDatas[580] = new BD_1x59();
        blockDatas[581] = new BD_2x59();
        blockDatas[582] = new BD_3x59();
        blockDatas[583] = new BD_4x59();
        blockDatas[584] = new BD_5x59();
        blockDatas[585] = new BD_6x59();
        blockDatas[586] = new BD_7x59();
        blockDatas[587] = new BD_8x59();
        blockDatas[588] = new BD_9x59();
        blockDatas[589] = new BD_10x59();
        blockDatas[590] = new BD_1x60();
        blockDatas[591] = new BD_2x60();
        blockDatas[592] = new BD_3x60();
        blockDatas[593] = new BD_4x60();
        blockDatas[594] = new BD_5x60();
        blockDatas[595] = new BD_6x60();
        blockDatas[596] = new BD_7x60();
        blockDatas[597] = new BD_8x60();
        blockDatas[598] = new BD_9x60();
        // The last slot, 599, is BD_10x60: (60 - 1) * 10 + (10 - 1) = 599. After this line all 600
        // slots from 0 to 599 hold an object.
        blockDatas[599] = new BD_10x60();

        // compute the mapping between block data classes to registered indices
        for (int i = 0; i < blockDatas.length; i++) {
            // NOTE: there may be null
            if (blockDatas[i] != null) {
                // The key is the object's runtime class, so a lookup with a superclass or any
                // other class gets null. The int index autoboxes to Integer. With every slot
                // filled this records 600 entries. If one class sat in two slots, the later slot's
                // index would replace the earlier one.
                blockDataIndexByClass.put(blockDatas[i].getClass(), i);
            }
        }

        // compute the mapping between registered block data indices to block selection screen indices
        blockSelectionClasses = new Class[GameConfig.instance.blockSelectionScreenCount];
        // The number of screens read equals GameConfig.instance.blockSelectionScreenCount, so GameConfig.instance
        // must exist before this registry is constructed. A blockSelectionScreenCount of 0 reads no screens and
        // leaves the screen map empty.
        for (int i = 0; i < blockSelectionClasses.length; i++) {
            // All the work for one screen sits inside this try, so the first failing screen stops
            // the loop and the constructor. getField finds only public fields, and field.get(null)
            // only works for a static field. A missing field raises NoSuchFieldException and a
            // value that is not a Class[] raises ClassCastException, and both are wrapped below.
            // Screens read before the failure have already written their entries, but the object
            // under construction is lost with the exception.
            try {
                // Screen classes are looked up by name with a 1-based suffix. With blockSelectionScreenCount 3
                // the loop loads BlockSelectionScreen_1, _2 and _3 for i = 0, 1 and 2. A missing
                // class throws ClassNotFoundException, which is wrapped below, so blockSelectionScreenCount must
                // not exceed the number of screen classes present.
                Class clazz = Class.forName("com.quariro.kernel.screens.BlockSelectionScreen_" + (i + 1));
                // retrieve the static field blockDataClasses
                Field field = clazz.getField("blockDataClasses");
                // retrieve the value of the field (static field value set this parameter to null)
                Class[] _blockSelectionClasses = (Class[]) field.get(null);

                // The stored screen index is the 0-based loop position, one less than the number
                // in the class name. Entries from BlockSelectionScreen_1 map to 0 and those from
                // BlockSelectionScreen_3 map to 2.
                int _blockSelectionClassIndex = i;
                // An empty blockDataClasses array adds nothing for that screen. A null array fails
                // on .length and is wrapped by the catch. A class repeated within one screen maps
                // to the same value both times, so order inside a screen has no effect.
                for (int j = 0; j < _blockSelectionClasses.length; j++) {
                    // get the block data index for the class
                    Class _blockSelectionClass = _blockSelectionClasses[j];
                    // The cast and unboxing need a non-null value. A class listed on a screen but
                    // absent from blockDatas makes get return null, and unboxing that throws
                    // NullPointerException, which the catch turns into the RuntimeException. Every
                    // class a screen lists must therefore be one of the 600 constructed above. A
                    // null element also gets null from get, because HashMap accepts a null key.
                    int blockDataIndex = (Integer) blockDataIndexByClass.get(_blockSelectionClass);

                    // map the block data index to the block selection screen index
                    blockSelectionScreenIndexByBlockDataIndex.put(blockDataIndex, _blockSelectionClassIndex);
                }
            } catch (Throwable t) {
                // The caught Throwable is kept as the cause, so the stack trace shows which class,
                // field or lookup failed. The message itself does not name the screen.
                String msg = "The following exception was thrown while constructing the blockSelectionScreenIndexByBlockDataIndexMap member.";
                throw new RuntimeException(msg, t);
            }
        }
    }

    /**
     * Stores the loader, then resolves ids in a fixed order: sprite ids for each block from the
     * given loader, particle ids from GameApp.instance.assetCache, then sound ids from the given
     * loader again. GameApp.instance and GameConfig.instance must both be set. A lookup that
     * yields null throws NullPointerException on shortValue(). Ids are written as they are found,
     * so a failure partway leaves earlier blocks bound and later ones unchanged. Calling it again
     * rebinds everything to the new loader.
     */
    public final void bindAssets(AssetLoader assets) {
        this.assets = assets;

        // bind each block data to correct assets
        for (int i = 0; i < blockDatas.length; i++) {
            // Slots are read without a null check. The constructor fills every slot; a null slot
            // would throw NullPointerException on the next assignment.
            AbstractBlockData blockData = blockDatas[i];
            // this assets representation
            blockData.assets = this.assets;
            // bind the sprite index to the block's class name
            String sd = blockData.getClass().getName();
            // The key is the fully qualified class name, so slot 0 looks up
            // com.quariro.kernel.blocks.BD_1x1. The lookup goes through blockData.assets, so the
            // assignment just above must come first. toString() on a String returns the same
            // string. The Short is unboxed with shortValue(), which keeps ids in the range -32768
            // to 32767.
            blockData.spriteId = ((Short) blockData.assets.assetIndex.get(sd.toString())).shortValue();
            // bind the hd sprite index to the block's class name
            String hd = blockData.getClass().getName() + GameConfig.instance.hdSuffix;
            // The HD key is the same class name with GameConfig.instance.hdSuffix appended. With a
            // suffix of _hd, slot 0 would look up com.quariro.kernel.blocks.BD_1x1_hd. Both the
            // plain entry and the suffixed entry must exist for every block, or the unboxing
            // throws.
            blockData.hdSpriteId = ((Short) blockData.assets.assetIndex.get(hd.toString())).shortValue();
        }

        // binding particle effects acquired from asset cache
        AssetManager cache = GameApp.instance.assetCache;
        // Particle ids come from the global cache, not from the loader passed in. The key is this
        // class's qualified name plus the suffix: app.screens.BlockRegistry_steamCloud. Because
        // steamCloudKey is a public non-final static, changing it before this call changes the key
        // that is looked up.
        String skey = BlockRegistry.class.getName() + steamCloudKey;
        this.steamCloudId = ((Short) cache.assetIndex.get(skey.toString())).shortValue();

        // The cache is read again from GameApp.instance. It is the same reference unless
        // assetCache changed between the two reads.
        cache = GameApp.instance.assetCache;
        String fkey = BlockRegistry.class.getName() + flameKey;
        this.flameId = ((Short) cache.assetIndex.get(fkey.toString())).shortValue();

        // binding sounds
        this.explosiveBlockSoundId = ((Short) assets.assetIndex.get("s_explosiveBlock")).shortValue();
        // These sound ids, like the explosive one just above, use fixed keys in the loader passed
        // to this method. They do not use the path fields or the global cache. Each Short widens
        // into the int field and replaces the -1 set at construction.
        this.steamSoundId = ((Short) assets.assetIndex.get("s_steam")).shortValue();
        this.flameSoundId = ((Short) assets.assetIndex.get("s_flame")).shortValue();
        // This is the last lookup. A missing s_blockHit entry throws here after the other three
        // sound ids have already been written.
        this.blockHitSoundId = ((Short) assets.assetIndex.get("s_blockHit")).shortValue();
    }

    /**
     * Builds a new SaveState for the block at blockDataIndex. It copies health, energy and flags
     * from the block data, derives fixed and hot, may set soundEnabled from the shared toggle, and
     * then overwrites maxHealth from the flag chain. Because of alternateFlag, two calls with the
     * same index can return states with different soundEnabled values.
     */
    public final SaveState getBlockState(int blockDataIndex) {
        // The bound 600 matches blockDatas.length, so valid indices are 0 through 599; if the
        // table size changes, this bound must change with it. An index of -1 or 600 throws here,
        // before any field or the toggle changes.
        if (blockDataIndex < 0 || blockDataIndex >= 600) {
            throw new RuntimeException("Invalid block data index: " + blockDataIndex);
        }

        // Kept in a field as well as used below; the field holds this block data until the next
        // call.
        currentBlockData = blockDatas[blockDataIndex];
        // A fresh object per call, so states returned earlier are not modified by later calls
        // through this method.
        currentBlockState = new SaveState();

        // Records the slot index, whose meaning depends on the table order in the constructor.
        currentBlockState.selectedBlock = blockDataIndex;
        // This copied health is only a starting value. Every branch of the chain below, including
        // the final else, assigns maxHealth, so the block data's own maxHealth never reaches the
        // caller. maxEnergy has no such override and keeps the copied value.
        currentBlockState.maxHealth = currentBlockData.maxHealth;
        currentBlockState.maxEnergy = currentBlockData.maxEnergy;
        // Copying the block flags.
        currentBlockState.flag20 = currentBlockData.flag20;
        // Nineteen flags are copied one by one: flag1 through flag18 plus flag20. A flag not
        // listed here keeps whatever the SaveState constructor gives it, so a new flag on the
        // block data must be added to this list to reach the state.
        currentBlockState.flag18 = currentBlockData.flag18;
        currentBlockState.flag1 = currentBlockData.flag1;
        currentBlockState.flag3 = currentBlockData.flag3;
        currentBlockState.flag4 = currentBlockData.flag4;
        currentBlockState.flag6 = currentBlockData.flag6;
        currentBlockState.flag2 = currentBlockData.flag2;
        currentBlockState.flag5 = currentBlockData.flag5;
        currentBlockState.flag7 = currentBlockData.flag7;
        currentBlockState.flag8 = currentBlockData.flag8;
        currentBlockState.flag9 = currentBlockData.flag9;
        currentBlockState.flag10 = currentBlockData.flag10;
        currentBlockState.flag11 = currentBlockData.flag11;
        currentBlockState.flag12 = currentBlockData.flag12;
        currentBlockState.flag13 = currentBlockData.flag13;
        currentBlockState.flag14 = currentBlockData.flag14;
        currentBlockState.flag15 = currentBlockData.flag15;
        currentBlockState.flag16 = currentBlockData.flag16;
        currentBlockState.flag17 = currentBlockData.flag17;
        // A special block is fixed: it does not count towards the blocks to win. Index 30 is the
        // lava tile the flood lays (WeatherUpdater), so it is the hot tile that turns rain to
        // steam.
        currentBlockState.fixed = currentBlockData.special;
        // Only slot 30, which the constructor fills with BD_1x4, yields true; every other index
        // yields false. Moving BD_1x4 to another slot would change which states are hot.
        currentBlockState.hot = (blockDataIndex == 30);

        // Blocks with this flag alternate the sound setting between successive states.
        if (currentBlockData.flag1 == true) {
            // flag1 was already copied from the block data, so this assignment leaves it true. The
            // effect of this branch lies in soundEnabled and the toggle.
            currentBlockState.flag1 = true;
            // alternateFlag starts false, so the first flag1 block gets soundEnabled true, the
            // second false, the third true, and so on. Blocks without flag1 neither read nor flip
            // the toggle, so the sequence flag1, plain, flag1 still gives true and then false.
            if (alternateFlag) {
                currentBlockState.soundEnabled = false;
            } else {
                currentBlockState.soundEnabled = true;
            }
            // The toggle lives on the registry, not on each block index, so states for different
            // flag1 blocks share one alternation sequence.
            alternateFlag = !alternateFlag;
        }

        // Set the current block's health from its flags
        if (currentBlockState.flag1 == true) {
            // The chain takes the first true flag in this order: 1, 4, 5, 7, 8, 9, 10, 11, 12, 13,
            // 16, 17. Earlier flags win, so reordering the branches changes health for blocks with
            // several flags set. A flag1 block always ends at 20.
            currentBlockState.maxHealth = 20;
        } else if (currentBlockState.flag4 == true) {
            // A block with both flag4 and flag8 set gets 50, not 1000, because flag4 is tested
            // first.
            currentBlockState.maxHealth = 50;
        } else if (currentBlockState.flag5 == true) {
            currentBlockState.maxHealth = 300;
        } else if (currentBlockState.flag7 == true) {
            currentBlockState.maxHealth = 100;
        } else if (currentBlockState.flag8 == true) {
            // The highest value, 1000, is reached only when none of flag1, flag4, flag5 or flag7
            // is set.
            currentBlockState.maxHealth = 1000;
        } else if (currentBlockState.flag9 == true) {
            currentBlockState.maxHealth = 500;
        } else if (currentBlockState.flag10 == true) {
            currentBlockState.maxHealth = 750;
        } else if (currentBlockState.flag11 == true) {
            // flag11 gives the same 50 as flag4, and flag12 below gives the same 100 as flag7. For
            // blocks carrying such a pair, the result is the same whichever of the two is reached
            // first.
            currentBlockState.maxHealth = 50;
        } else if (currentBlockState.flag12 == true) {
            currentBlockState.maxHealth = 100;
        } else if (currentBlockState.flag13 == true) {
            // flag13, flag16 and flag17 all give 25, so among these three only the first-match
            // position matters, not the value.
            currentBlockState.maxHealth = 25;
        } else if (currentBlockState.flag16 == true) {
            currentBlockState.maxHealth = 25;
        } else if (currentBlockState.flag17 == true) {
            currentBlockState.maxHealth = 25;
        } else {
            // Flags 2, 3, 6, 14, 15, 18 and 20 take no part in the chain. A block with only those
            // set, or with no flags set, falls through to 300, the same value that flag5 gives.
            currentBlockState.maxHealth = 300;
        }

        // The caller receives the object that currentBlockState also holds. Changes the caller
        // makes through this reference show in that field until the next call replaces it.
        return currentBlockState;
    }

    /**
     * Static and independent of registry state: it neither reads currentBlockState nor flips
     * alternateFlag. It returns an object built by SaveState's copy constructor, so the result is
     * never the same reference as other. How deep the copy goes is decided by that constructor.
     */
    public static SaveState copyBlockState(SaveState other) {
        return new SaveState(other);
    }

    /**
     * Creates a steam particle effect at (x, y) from the global asset cache and returns it already
     * started. GameApp.instance and its assetCache must exist. It is static and uses none of the
     * ids resolved by bindAssets; it looks up the key steam, not the key built from steamCloudKey
     * that bindAssets stores in steamCloudId.
     */
    public static ParticleEffect createSteamEffect(float x, float y) {
        try {
            // The id comes from the cache's assetIndex under the key steam and selects the entry
            // in effects whose data the effect is built from. A null lookup, an index outside
            // effects or a null entry throws here and lands in the catch.
            ParticleEffect p = new ParticleEffect(GameApp.instance.assetCache.effects[((Short) GameApp.instance.assetCache.assetIndex.get("steam")).shortValue()].data);
            // The same lookup runs a second time to pass the same data, along with the new effect
            // and 1.0f, to Platform.ParcelHelper.loadEffect. Both lookups resolve to the same
            // entry as long as the cache does not change between them.
            Platform.ParcelHelper.loadEffect(GameApp.instance.assetCache.effects[((Short) GameApp.instance.assetCache.assetIndex.get("steam")).shortValue()].data, p, 1.0f);
            // The position is set after loading and before start, so the effect is already at (x,
            // y) when it starts.
            p.setPosition(x, y);
            p.start();
            return p;
        } catch (Throwable t) {
            // Any Throwable from the steps above, errors included, reaches the caller as this
            // RuntimeException with a message that names steam.p.
            throw new RuntimeException("Unable to instantiate a steam.p particle effect.");
        }
    }

    /**
     * Runs the same steps as createSteamEffect under the key flame: build from the cached data,
     * load it with 1.0f, place it at (x, y), start it and return it. It is static and does not
     * read flameId or flameSoundId, so it needs no registry instance, only a flame entry in
     * GameApp.instance's cache.
     */
    public static ParticleEffect createFlameEffect(float x, float y) {
        try {
            // The key flame must map to a valid index in effects; the lookup is repeated on the
            // next line and must resolve to the same entry.
            ParticleEffect p = new ParticleEffect(GameApp.instance.assetCache.effects[((Short) GameApp.instance.assetCache.assetIndex.get("flame")).shortValue()].data);
            Platform.ParcelHelper.loadEffect(GameApp.instance.assetCache.effects[((Short) GameApp.instance.assetCache.assetIndex.get("flame")).shortValue()].data, p, 1.0f);
            p.setPosition(x, y);
            p.start();
            return p;
        } catch (Throwable t) {
            // Failures reach the caller as a RuntimeException with the flame message, in the same
            // way as the steam helper.
            throw new RuntimeException("Unable to instantiate a flame.p particle effect.");
        }
    }
}
