package com.solvelix.wordvistas;

//***** audiodevice ******

class bb_audiodevice
{
}
