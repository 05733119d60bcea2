package com.solvelix.wordvistas;

//***** asyncsoundloader ******

class bb_asyncsoundloader
{
}
